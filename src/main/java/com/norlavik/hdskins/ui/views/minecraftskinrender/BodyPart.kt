package com.norlavik.hdskins.ui.views.minecraftskinrender

/**
 * The parts of the skin model; each base part has its outer layer (hat, jacket, sleeves, leg
 * overlays).
 */
enum class BodyPart {
    HEAD, HAT,
    BODY, JACKET,
    RIGHT_ARM, RIGHT_SLEEVE,
    LEFT_ARM, LEFT_SLEEVE,
    RIGHT_LEG, RIGHT_LEG_OVERLAY,
    LEFT_LEG, LEFT_LEG_OVERLAY
}
