/*
 * Tweens a card's position, starting each move from the card's current rect, and places the card
 * on the final position when stopped.
 */
package com.dalbetec.games.solitaire.play.anim

import app.geom.Point
import app.tween.PositionTween
import com.dalbetec.games.solitaire.play.pile.Card

class CardMoveAction(private val card: Card) : PositionTween(duration = 0.1f, initialPosition = Point(card.rect.a, card.rect.b)) {
    override fun stop() {
        super.stop()
        card.setPosition(finalPosition.x, finalPosition.y)
    }

    /**
     * Each move starts from where the card is now, not from the previous target.
     */
    fun moveTo(x: Float, y: Float, duration: Float) {
        restartRange(Point(card.rect.a, card.rect.b), Point(x, y), duration)
    }
}
