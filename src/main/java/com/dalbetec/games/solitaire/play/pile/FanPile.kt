/*
 * Receives cards dealt from a Deck and shows them face up, fanning the top three by fanStep units:
 * rightwards from the base in the left-hand layout, leftwards with the top card on the base
 * otherwise. Adding, silently removing, relocating, or placing the top card re-runs
 * arrangeTopCards, which animates every card to its offset unless the board is reshuffling.
 * dealFromDeck instead queues CardFuture animations on the board and appends to cards directly, so
 * no rearrangement runs during a deal. Touch input goes only to the top card.
 */
package com.dalbetec.games.solitaire.play.pile

import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.math.Vector2
import com.dalbetec.games.solitaire.play.StBoard
import com.dalbetec.games.solitaire.play.anim.CardFuture
import core.Log

class FanPile( row: Int, column: Int, board: StBoard
) : Pile(row, column, board, 4) {

    init {
        fanned = true
    }

    /**
     * Returns a number of steps, later multiplied by fanStep, where i counts from the bottom card.
     */
    private fun getFanOffset(i: Int): Int {
        var k = cards.size - 1 - i
        // Spread layout: the top three step right from the base, the top card at min(cards.size - 1,
        // 2) steps and deeper cards at 0. With cards.size = 5 the top cards get 2, 1, 0.
        if (isSpread()) {
            val count = cards.size
            if (k == 0 || k == 1 || k == 2) {
                var l = count - 1
                if (count > 2) {
                    l = 2
                }
                k = l - k
            } else {
                k = 0
            }
            return k
        } else {
            // Right layout: the top card stays on the base and the next two step left; with 5
            // cards the offsets from the bottom are -2, -2, -2, -1, 0.
            if (k == 0 || k == 1 || k == 2) {
                k = -k
            } else {
                k = -2
            }
        }
        return k
    }

    override fun addCard(card: Card) {
        super.addCard(card)
        arrangeTopCards()
    }

    override fun onCardPlaced(card: Card) {
        super.onCardPlaced(card)
        if (card == topCard) {
            arrangeTopCards()
        }
    }

    override fun removeCardSilently(card: Card) {
        super.removeCardSilently(card)
        arrangeTopCards()
    }

    fun arrangeTopCards() {
        // Skipped while the board reshuffles, so cards keep whatever positions the reshuffle gives
        // them.
        if (board.isReshuffling()) {
            return
        }
        Log.log("on arrangeTopCards...")
        var i = 0
        val count = cards.size
        // Every card, not only the top three, is turned face up and animated; the deeper ones
        // share the offset of the third card.
        while (i < count) {
            val card = cards[i]
            card.setFaceUp(true)
            val x = position.a + getFanOffset(i) * FanPile.Companion.fanStep
            val y = position.b
            card.animateTo(x, y, Interpolation.fade, 0.25f)
            i += 1
        }
    }

    fun isSpread(): Boolean {
        return board.isLeftLayout()
    }

    override fun setLocation(row: Int, column: Int) {
        super.setLocation(row, column)
        arrangeTopCards()
    }

    override fun touchDown(pos: Vector2): Boolean {
        // An empty pile ignores touches, and a non-empty one passes them only to its top card.
        return if (isEmpty) false else topCard!!.touchDown(pos)
    }

    override fun touchUp(pos: Vector2): Boolean {
        if (isEmpty) {
            return false
        }
        val top = topCard
        if (top!!.touchUp(pos)) {
            return true
        }
        return false
    }

    override fun touchDragged(pos: Vector2): Boolean {
        // A drag the top card accepts also makes that card the board's selected card.
        return if (isEmpty) false else topCard!!.touchDragged(pos).also { if (it) board.setSelectedCard(topCard) }
    }

    fun dealFromDeck(deck: Deck): Boolean {
        // No deal starts while any board animation is pending; false tells the caller nothing
        // moved.
        if (! board.getAnimator().isEmpty()) {
            Log.log("animating...")
            return false
        }
        val count = if (board.isDrawThree2()) 3 else 1
        var `val` = deck.cardCount
        // A deck of 5 gives 2, a deck of 2 gives 1 and a deck of 1 gives 0; this is how many steps
        // left of the base the first new card lands in the right layout.
        `val` = if (`val` > 2) 2 else `val` - 1
        if (board.isDrawThree2()) {
            // Before a three-card deal, cards from index max(cards.size - 2, 1) upward are moved back
            // to the base (left layout) or two steps left.
            var i = cards.size - 2
            if (i < 1) {
                i = 1
            }
            // In the left layout the older cards jump to the base at once; in the other layout
            // they slide two steps left through queued animations.
            val icount = cards.size
            if (board.isLeftLayout()) {
                while (i < icount) {
                    val card = getCard(i)
                    card.setPosition(position.a, position.b)
                    i += 1
                }
            } else {
                val ccount = cards.size
                while (i < ccount) {
                    val card = getCard(i)
                    val cf = CardFuture(card)
                    if (board.isLeftLayout()) {
                        cf.setPos(position.a, position.b)
                    } else {
                        cf.setPos(
                            position.a - 2 * FanPile.Companion.fanStep, position.b
                        )
                    }
                    cf.setVelocity(Interpolation.a)
                    board.addAnimation(cf)
                    i += 1
                }
            }
        }

        var i = 0
        // The loop stops early once the deck empties, yet the method still returns true, even when
        // nothing was dealt.
        while (i < count && !deck.isEmpty) {
            val card = deck.topCard!!
            val cf = CardFuture(card)
            if (board.isDrawThree2()) {
                if (board.isLeftLayout()) {
                    // Left layout: the three dealt cards land at 0, 1 and 2 steps right of the
                    // base.
                    cf.setPos(position.a + i * FanPile.Companion.fanStep, position.b)
                } else {
                    // With a value of 2, cards 0, 1 and 2 land at -2, -1 and 0 steps, so the last
                    // card dealt sits on the base.
                    cf.setPos(
                        position.a - (`val` - i) * FanPile.Companion.fanStep,
                        position.b
                    )
                }
            } else {
                // cnt is the pile size before this card is added and is capped at 2; with 5 cards
                // already here, the new card lands two steps right in the left layout.
                var cnt = cards.size
                if (cnt > 2) {
                    cnt = 2
                }
                if (board.isLeftLayout()) {
                    cf.setPos(
                        position.a + cnt * FanPile.Companion.fanStep,
                        position.b
                    )
                } else {
                    cf.setPos(position.a, position.b)
                }
            }
            cf.setReversed(true)
            cf.setVelocity(Interpolation.a)
            board.addAnimation(cf)
            // Appending to cards directly skips addCard, so arrangeTopCards does not override the
            // queued move; the deck drops the card without any side effect of its own.
            cards.add(card)
            card.setPile(this)
            deck.removeCardSilently(card)
            i += 1
        }
        return true
    }

    companion object {
        /**
         * At 1.8 units a step is about 38% of the default card width of 4.6875.
         */
        private var fanStep = 1.8f
    }
}
