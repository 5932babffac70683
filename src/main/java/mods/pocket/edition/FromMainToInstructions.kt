package mods.pocket.edition

/** Implemented by the activity that hosts MainFragment. */
interface FromMainToInstructions {
    fun openInstructions()
}
