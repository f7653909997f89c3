package com.dalbetec.games.solitaire.play.anim

import app.geom.Point
import app.tween.PositionTween
import com.dalbetec.games.solitaire.play.pile.Card

class CardMoveAction(private val card: Card) : PositionTween(duration = 0.1f, start = Point(card.rect.x, card.rect.y)) {
    override fun stop() {
        super.stop()
        card.rect.setSize(end.x, end.y)
    }

    /**
     * Restarts from the card's current position, so a move that interrupts another continues from
     * where the card is now instead of jumping back.
     */
    fun moveTo(x: Float, y: Float, duration: Float) {
        restartRange(Point(card.rect.x, card.rect.y), Point(x, y), duration)
    }
}
