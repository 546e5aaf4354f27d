package com.raltemex.app.feature.search.mobile.viewmodel.pojo

data class FilterViewState2(
    val id: String,
    val title: String,
    val count: Int,
    val isSelected: Boolean,
) {
    /**
     * Prints the name FilterViewState rather than the class name FilterViewState2.
     */
    override fun toString(): String {
        return "FilterViewState(id=$id, title=$title, count=$count, isSelected=$isSelected)"
    }
}
