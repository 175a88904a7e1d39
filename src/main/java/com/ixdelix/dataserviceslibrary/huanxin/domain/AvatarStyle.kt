package com.ixdelix.dataserviceslibrary.huanxin.domain

/** How avatars are drawn; 0 keeps the view's own value. shapeType 1 is a circle, 2 a rounded rectangle. */
data class AvatarStyle(
    val shapeType: Int = 0,
    val borderWidth: Int = 0,
    val borderColor: Int = 0,
    val radius: Int = 0
)
