package com.norlavik.hdskins.data.network

import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.models.CountSearch
import com.norlavik.hdskins.data.models.InfoSkins
import com.norlavik.hdskins.data.models.ServerResponse
import com.norlavik.worldofskins.data.models.EmojiData
import com.norlavik.worldofskins.data.models.TopSkinsCard
import com.norlavik.worldofskins.data.models.TopSkinsNotification

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every call goes to the one path API under the base URL; the server tells them apart by "act"
 * (app calls) or "method" (worker calls). Reads are GET with query parameters, writes are POST
 * forms, and the upload is a multipart POST. Outcomes come back as HTTP 200 with a code in
 * ServerResponse.response ("200", "403", "404"...).
 */
interface ApiService {

  companion object {
    const val API = "api"
  }

  @GET(API)
  suspend fun getSkinData(
    @Query("act") act: String,
    @Query("id") id: String,
    @Query("database") database: String
  ): InfoSkins

  @FormUrlEncoded
  @POST(API)
  suspend fun setSkinData(
    @Field("act") act: String,
    @Field("id") id: String,
    @Field("database") database: String
  ): ServerResponse

  @GET(API)
  suspend fun getCountSkins(
    @Query("act") act: String,
    @Query("database") database: String
  ): ServerResponse

  @GET(API)
  suspend fun getCountSearch(
    @Query("act") act: String,
    @Query("query") query: String,
    @Query("type") type: String
  ): CountSearch

  /**
   * items are up to 50 ids joined by ","; the list comes back in the same order.
   */
  @GET(API)
  suspend fun getSkins(
    @Query("act") act: String,
    @Query("type") type: String,
    @Query("items") items: String
  ): List<SkinsData>

  @GET(API)
  suspend fun getTopSkins(
    @Query("act") act: String,
    @Query("type") type: String,
    @Query("limit") limit: Int
  ): List<SkinsData>

  @GET(API)
  suspend fun querySearch(
    @Query("act") act: String,
    @Query("query") query: String,
    @Query("type") type: String,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int
  ): List<SkinsData>

  @FormUrlEncoded
  @POST(API)
  suspend fun doReport(
    @Field("act") act: String,
    @Field("id") id: String,
    @Field("database") database: Int,
    @Field("message") message: String,
    @Field("status") status: String
  ): ServerResponse

  /**
   * source is the skin PNG and preview its picture, as form-data parts named "source" and
   * "preview". The text parts go through the Gson converter, so they arrive JSON-encoded.
   */
  @Multipart
  @POST(API)
  suspend fun uploadSkin(
    @Part("act") act: String,
    @Part("db") db: String,
    @Part source: MultipartBody.Part,
    @Part preview: MultipartBody.Part,
    @Part("name") name: String,
    @Part("desc") desc: String,
    @Part("hash") hash: String,
    @Part("mark") mark: String
  ): ServerResponse

  @FormUrlEncoded
  @POST(API)
  suspend fun updateData(
    @Field("act") act: String,
    @Field("id") id: String,
    @Field("type") type: String,
    @Field("name") name: String,
    @Field("desc") desc: String
  ): ServerResponse

  @FormUrlEncoded
  @POST(API)
  suspend fun deleteOwnSkin(
    @Field("act") act: String,
    @Field("id") id: String,
    @Field("type") type: String
  ): ServerResponse

  @GET(API)
  suspend fun querySearchNew(
    @Query("act") act: String,
    @Query("query") query: String,
    @Query("type") type: String
  ): List<SkinsData>

  /**
   * One row of counts emoji_1..emoji_10 for the skin.
   */
  @GET(API)
  suspend fun getEmojiData(
    @Query("act") act: String,
    @Query("id") id: String
  ): List<EmojiData>

  @FormUrlEncoded
  @POST(API)
  suspend fun emojiPlus(
    @Field("act") act: String,
    @Field("id") id: String,
    @Field("emoji") emoji: String
  ): ServerResponse

  @FormUrlEncoded
  @POST(API)
  suspend fun emojiMinus(
    @Field("act") act: String,
    @Field("id") id: String,
    @Field("emoji") emoji: String
  ): ServerResponse

  @FormUrlEncoded
  @POST(API)
  suspend fun emojiChange(
    @Field("act") act: String,
    @Field("id") id: String,
    @Field("old_emoji") oldEmoji: String,
    @Field("new_emoji") newEmoji: String
  ): ServerResponse

  /**
   * The page most viewed, liked and downloaded skins of the last day days.
   */
  @GET(API)
  suspend fun getTopSkinsByDay(
    @Query("method") method: String,
    @Query("skin_name") skin_name: String,
    @Query("page") page: Int,
    @Query("day") day: Int
  ): List<TopSkinsCard>

  /**
   * amount_skin random skins, each a base64 PNG in response.
   */
  @GET(API)
  suspend fun getRandomSkins(
    @Query("method") method: String,
    @Query("skin_name") skin_name: String,
    @Query("amount_skin") amount_skin: String
  ): List<ServerResponse>

  /**
   * The amount_skin newest skins, each with its base64 PNG in image.
   */
  @GET(API)
  suspend fun getNotificationSkins(
    @Query("method") method: String,
    @Query("skin_name") skin_name: String,
    @Query("amount_skin") amount_skin: String
  ): List<TopSkinsNotification>
}
