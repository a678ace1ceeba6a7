package app.clock2

/** Which digits of a two-digit clock unit a flip card shows: both, the tens or the ones. */
enum class ClockPieceStyle {
    /**
     * Ten is the first character of the formatted text and Pieces the second.
     */
    PiecesAndTen, Ten, Pieces
}
