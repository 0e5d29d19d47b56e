package com.norlavik.hdskins.ui.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The top-skins strip above the All Skins list: one horizontal row.
 */
class SkinsTopLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
