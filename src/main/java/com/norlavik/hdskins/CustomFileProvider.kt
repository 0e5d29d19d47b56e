/*
 * Declares a FileProvider subclass that adds nothing and inherits all of FileProvider's behavior
 * unchanged.
 */
package com.norlavik.hdskins

import androidx.core.content.FileProvider

class CustomFileProvider : FileProvider()
