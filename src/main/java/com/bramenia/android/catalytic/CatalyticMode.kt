package com.bramenia.android.catalytic

/**
 * How [Catalytic] routes an entry: to every registered unit (BROADCAST) or only to the first unit
 * whose filter accepts it (FCFS).
 */
enum class CatalyticMode {
    BROADCAST,
    FCFS,
}
