package com.norlavik.hdskins.data.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinRender
import com.norlavik.hdskins.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Sends a skin picked on FragmentAddSkin to the catalogue.
 */
@HiltViewModel
class UploadSkinViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val mainRepository: MainRepository
) : ViewModel() {

    private val uploadEvent = SingleLiveEvent<Boolean>()

    /**
     * True when the server took the skin, false when it refused it or could not be reached.
     */
    val uploaded: LiveData<Boolean>
        get() = uploadEvent

    /**
     * The skin goes as "source" and its head as "preview", both PNG. hash is a new random key the
     * server keeps as the skin's hash: this device keeps it too (PreferencesRepository.setUploadSkin),
     * which is what later lets it edit the skin. mark is the SHA-1 of the skin's PNG, by which the
     * server knows a skin sent twice.
     */
    fun uploadSkin(skin: Bitmap, name: String, desc: String) {
        viewModelScope.launch {
            val sent = try {
                val hash = UUID.randomUUID().toString().replace("-", "")
                val source = withContext(Dispatchers.Default) { png(skin) }
                val sha = sha1(source)
                val preview = withContext(Dispatchers.Default) {
                    png(SkinRender.renderFrontHead(if (SkinRender.isOldSkin(skin)) SkinRender.convertSkin(skin) else skin))
                }
                val response = mainRepository.uploadSkin(
                    "upload", "Hdskins",
                    part("source", "$hash.png", source), part("preview", "$hash.png", preview),
                    name, desc, hash, sha
                )
                if (response.response == "200") {
                    preferencesRepository.setUploadSkin(hash, sha)
                    true
                } else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            uploadEvent.value = sent
        }
    }

    private fun png(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    private fun sha1(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun part(name: String, fileName: String, bytes: ByteArray): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, fileName, RequestBody.create(MediaType.parse("image/png"), bytes))
}
