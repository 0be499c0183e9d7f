package com.dream.baselib.network

/**
 * 通用分页响应
 */
data class PageResponse<T>(
    val list: List<T>, // 数据列表
    val total: Int, // 总数
    val pageNum: Int, // 当前页
    val pageSize: Int, // 每页数量
    val hasNext: Boolean = pageNum * pageSize < total // 是否还有下一页
)
