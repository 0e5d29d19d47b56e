package com.norlavik.hdskins.data.models

/**
 * The server's answer to a write: an outcome code such as "200" or "404", or, for the background
 * skins, a base64 PNG.
 */
class ServerResponse {
    var response: String? = null
}
