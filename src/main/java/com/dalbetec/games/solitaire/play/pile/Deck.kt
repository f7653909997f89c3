/*
 * Holds the stock: loadCards clears it, skips the first 28 characters of the string and turns each
 * later one, through Card.decode, into an index into allCards, so a 52-letter string gives 24
 * face-down cards in string order.
 */
package com.dalbetec.games.solitaire.play.pile

import com.badlogic.gdx.graphics.g2d.j
import com.dalbetec.games.solitaire.play.StBoard
import core.Log

class Deck(row: Int, column: Int, board: StBoard) :
    Pile(row, column, board, 5) {

    fun loadCards(to: String, allCards: Array<Card>) {
        // A short string is only logged; loading continues with fewer cards.
        if (to.length < 52) {
            Log.logInt("error-to.length<52:", to.length)
        }
        cards.clear()
        var code: Int
        var card: Card
        val l = to.length
        var i = 28
        while (i < l) {
            code = Card.decode(to[i])
            card = allCards[code]
            card.setFaceUp(false)
            card.setPile(this)
            cards.add(card)
            i += 1
        }
    }

    override fun drawBackground(batch: j) {
        drawRegion(batch, board.getCardLayout().deckRegion)
    }
}
