package model

/** A scenario of the scenario list: its id, its name and how many scripts it holds. */
data class EventSummary(
    var id: Long = 0,
    var name: String = "",
    var count: Int = 0,
)
