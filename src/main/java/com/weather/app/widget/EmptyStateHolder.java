package com.weather.app.widget;

/**
 * EmptyRecyclerView 的空状态持有者：设置后，列表刷新时一并收起加载中视图
 */
public interface EmptyStateHolder {
}
