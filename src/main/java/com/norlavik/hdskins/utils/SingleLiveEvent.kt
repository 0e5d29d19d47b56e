package com.norlavik.hdskins.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-shot events: a value set once is delivered once to each observer that is
 * attached, and is not re-delivered when an observer re-subscribes (rotation, view re-creation).
 * A value nobody has seen yet goes to the first observer that attaches.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var version = 0
    private var seenVersion = 0
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) super.removeObserver(wrapper) else super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val wrapper = object : Observer<T> {
            private var lastVersion = seenVersion
            override fun onChanged(value: T) {
                if (lastVersion < version) {
                    lastVersion = version
                    seenVersion = version
                    observer.onChanged(value)
                }
            }
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
