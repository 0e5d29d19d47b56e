/*
 * Opens a single ObjectBox store and provides one Box per entity, all taken from that shared
 * store. TopSkins, HistorySkinsData, UserData and MySkinsUploadedData also get an
 * ObjectBoxLiveData over a query with no conditions, so observers receive every stored object and
 * get an update whenever that box changes. SkinsData has a Box but no LiveData. Because everything
 * is @Singleton, all observers of one entity share the same LiveData instance.
 */
package com.norlavik.hdskins.data.di

import android.content.Context

import com.norlavik.hdskins.data.db.HistorySkinsData
import com.norlavik.hdskins.data.db.MyObjectBox
import com.norlavik.hdskins.data.db.MySkinsUploadedData
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.db.TopSkins
import com.norlavik.hdskins.data.db.UserData

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DBModule {

    @Provides
    @Singleton
    fun provideObjectBoxInstance(@ApplicationContext context: Context): BoxStore {
        // The name sets the database directory, so changing "skinsnew" opens a separate, empty
        // database.
        return MyObjectBox.builder()
                .androidContext(context)
                .name("skinsnew")
                .build()
    }

    @Provides
    @Singleton
    fun provideTopSkinsDbInstance(boxStore: BoxStore): Box<TopSkins> {
        return boxStore.boxFor(TopSkins::class.java)
    }

    @Provides
    @Singleton
    fun provideTopSkinsLiveDataInstance(topSkinsBox: Box<TopSkins>): ObjectBoxLiveData<TopSkins> {
        // While it has active observers, ObjectBoxLiveData subscribes to the query and re-emits
        // the full result list after each change to the box.
        return ObjectBoxLiveData(topSkinsBox.query().build())
    }

    @Provides
    @Singleton
    fun provideUserDataDbInstance(boxStore: BoxStore): Box<UserData> {
        return boxStore.boxFor(UserData::class.java)
    }

    @Provides
    @Singleton
    fun provideHistoryDataDbInstance(boxStore: BoxStore): Box<HistorySkinsData> {
        return boxStore.boxFor(HistorySkinsData::class.java)
    }

    @Provides
    @Singleton
    fun provideHistoryDataLiveDataInstance(historyDataBox: Box<HistorySkinsData>): ObjectBoxLiveData<HistorySkinsData> {
        // Same all-rows pattern as the TopSkins LiveData, applied to HistorySkinsData.
        return ObjectBoxLiveData(historyDataBox.query().build())
    }

    @Provides
    @Singleton
    fun provideUserDataLiveDataInstance(userDataBox: Box<UserData>): ObjectBoxLiveData<UserData> {
        return ObjectBoxLiveData(userDataBox.query().build())
    }

    @Provides
    @Singleton
    fun provideTopDbInstance(boxStore: BoxStore): Box<SkinsData> {
        // Despite the provider's name, this returns the Box for SkinsData.
        return boxStore.boxFor(SkinsData::class.java)
    }

    @Provides
    @Singleton
    fun provideMySkinsUploadedDataDbInstance(boxStore: BoxStore): Box<MySkinsUploadedData> {
        return boxStore.boxFor(MySkinsUploadedData::class.java)
    }

    @Provides
    @Singleton
    fun provideMySkinsUploadedDataLiveDataInstance(mySkinsUploadedDataBox: Box<MySkinsUploadedData>): ObjectBoxLiveData<MySkinsUploadedData> {
        // Emits every uploaded-skin record and refreshes whenever that box changes.
        return ObjectBoxLiveData(mySkinsUploadedDataBox.query().build())
    }

}
