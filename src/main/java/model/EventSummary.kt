package model

/** A scenario of the scenario list: its id, its name and how many scripts it holds. */
data class EventSummary(
    @JvmField var id: Long = 0,
    @JvmField var name: String = "",
    @JvmField var count: Int = 0,
)
