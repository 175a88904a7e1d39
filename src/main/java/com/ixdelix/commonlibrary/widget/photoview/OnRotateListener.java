package com.ixdelix.commonlibrary.widget.photoview;

interface OnRotateListener {
    /**
     *  旋转
     * @param rotateAngle 角度
     * @param focusX x位置
     * @param focusY y位置
     */
    void onRotate(float rotateAngle, float focusX, float focusY);
}
