package com.norlavik.hdskins.data.network

/**
 * Every address the app names passes through here. Without the system property hdskins.server it
 * comes back as written; with it (e.g. http://127.0.0.1:8080) it goes to that server instead, with
 * its path and query kept, and a ws:// address becomes ws://127.0.0.1:8080.
 */
fun serverUrl(url: String): String {
  val server = System.getProperty("hdskins.server") ?: return url
  val origin = server.trimEnd('/')
  val rest = url.substringAfter("://")
  val start = rest.indexOfAny(charArrayOf('/', '?'))
  val path = if (start < 0) "" else rest.substring(start)
  return if (url.startsWith("ws")) origin.replaceFirst("http", "ws") + path else origin + path
}
