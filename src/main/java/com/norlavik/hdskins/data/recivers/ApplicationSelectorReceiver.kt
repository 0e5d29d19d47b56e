package com.norlavik.hdskins.data.recivers

import android.content.Context
import android.content.Intent
import com.norlavik.hdskins.data.managers.MainRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gets the "selected_app" broadcast the skin-pack chooser sends once the user has picked the app
 * to open the pack with, and counts that as a download of the skin in "skin_id".
 */
@AndroidEntryPoint
class ApplicationSelectorReceiver(private val mainRepository: MainRepository) : Hilt_ApplicationSelectorReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val skinId = intent.getIntExtra("skin_id", -1)
        if (skinId == -1) return

        // goAsync keeps the broadcast alive until the request is answered.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Same as MainViewModel.increaseDownloadApi: an open skin screen bumps its counter.
                if (mainRepository.setSkinData("downloads", skinId.toString(), "Hdskins").response?.toInt() == 200) {
                    mainRepository.setUpdateDownload()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
