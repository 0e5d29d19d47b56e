package com.norlavik.hdskins.ui.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The emoji reactions under a skin: one horizontal row, the most used emoji first.
 */
class EmojiLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
