package com.pelronix.autoclicker.data

import app.event.entity.ConditionEntity

/**
 * A script: its actions played in order, and how it loops. loopSwitch turns looping on; loopState
 * picks the loop mode; stopAfter is the cycle count and stopAfterTime the duration that end it;
 * model is the ClickMode ordinal; changed marks edits not saved yet.
 * Not a data class: a script equals only itself, so a list holding one renamed in place still
 * differs from the database's next list, and a StateFlow of scripts emits it.
 */
class ClickProfile(
    var id: Long = 0,
    var scenarioId: Long = 0,
    var name: String,
    var operator: Int = 1,
    var priority: Int = 0,
    var actions: MutableList<Action>? = ArrayList(),
    var conditions: MutableList<ConditionEntity>? = ArrayList(),
    var loopSwitch: Int = 0,
    var loopState: Int = 0,
    var stopAfter: Int? = null,
    var stopAfterTime: Int? = null,
    var model: Int = 0,
    var date: Long = 0,
    var changed: Boolean = false,
)
