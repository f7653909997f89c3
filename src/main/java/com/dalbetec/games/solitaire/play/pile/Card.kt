/*
 * Models one playing card built from an index, where index / 13 picks the suit image and index %
 * 13 + 1 the rank, so index 27 gives suit image 2 and rank 2. The card's position lives in bounds,
 * which touch, drop and layout code read and write, while a CardMoveAction animates the drawn
 * position on its own. draw paints at the mover's current point while it runs and at bounds
 * otherwise. onPickUp copies bounds into target, so isNearTarget and dropOnPile later measure
 * from, or return the card to, the spot where the drag began.
 */
package com.dalbetec.games.solitaire.play.pile

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.d_2
import com.badlogic.gdx.graphics.g2d.j
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.k
import com.badlogic.gdx.math.m
import com.dalbetec.games.liblz.parallax.LibGdxUtils
import com.dalbetec.games.solitaire.play.anim.CardMoveAction
import app.font.IndexedFrames
import app.geom.Point
import app.geom.Rect

class Card(nId: Int, helper: SuitImages) : DragPile() {
    private val index: Int
    private var pile: Pile? = null
    private val suitIndex: Int
    val rank: Int
    private var squaredDx = 0f
    private var squaredDy = 0f
    private val bounds: k
    /**
     * Created on first use by positionVector and then reused, so every caller shares one Point
     * that is overwritten on each read.
     */
    private var vectorCache: Point? = null
    val mover: CardMoveAction
    private var code = ""

    private var suit: SuitImage?
    private val cardBackground: d_2
    private val numberFont: IndexedFrames
    private val topCorner: Rect
    private val bottomCorner: Rect

    private var tint: Color
    private var faceUp = false
    private val target: k

    private var drawX = 0f
    private var drawY = 0f

    init {
        index = nId
        suitIndex = index / 13
        rank = index % 13 + 1
        bounds = k(0f, 0f, cardWidth, cardHeight)
        mover = CardMoveAction(this)
        suit = helper.getSuitImage(suitIndex)
        cardBackground = helper.cardBackground
        numberFont = helper.wildcardFont
        // Corner rects are in card-local units and get drawX/drawY added only at draw time; the
        // large one is sized from the suit region at cardWidth * suit.scale and centred half a
        // width across and 0.54 widths up.
        topCorner = LibGdxUtils.toScaledRect(
            suit!!.region, cardWidth * suit!!
                .scale
        )
        topCorner.setCenter(
            cardWidth / 2, cardWidth * 0.54f
        )
        // The small copy is 0.56 of that size, placed so its right edge sits at 0.96 widths and
        // its far edge 0.04 widths short of cardHeight.
        bottomCorner = LibGdxUtils.toScaledRect(
            suit!!.region, cardWidth * 0.56f *
                    suit!!.scale
        )
        bottomCorner.setPosition(
            cardWidth * 0.96f - bottomCorner.width,
            cardHeight - bottomCorner.height - cardWidth * 0.04f
        )
        tint = Color(Color.WHITE)
        faceUp = false
        target = k(bounds)
        dragging = true

        // Runs last because it reads suit and cardId, which need suit to be set.
        updateCode()
    }

    private fun updateCode() {
        val sb = StringBuilder()
        // For suit 0 and rank 1 this builds "Hearts-1-code:0"; any suit value outside 0..3 appends
        // no suit name.
        when (suit!!.suit) {
            0 -> sb.append("Hearts-")
            1 -> sb.append("Diamonds-")
            2 -> sb.append("Clubs-")
            3 -> sb.append("Spades-")
        }
        sb.append(rank)
            .append("-code:")
            .append(cardId)

        code = sb.toString()
    }

    fun setPile(nPile: Pile?) {
        pile = nPile
    }

    override fun touchUp(pos: Vector2): Boolean {
        if (super.touchUp(pos)) {
            // A tap on a card in a fan or tableau pile tries an automatic drop.
            if (pile is FanPile || pile is TableauPile) {
                pile!!.board.tryAutoDrop(this, false)
            }
            return true
        }
        return false
    }

    fun setFaceUp(up: Boolean) {
        faceUp = up
    }

    // Remembers where the card was when the drag began.
    override fun onPickUp(pos: Vector2) {
        target.b(bounds)
    }

    override fun getPosition(): k {
        return bounds
    }

    /**
     * Face-down cards report themselves locked, so only face-up cards take part in dragging.
     */
    override fun isLocked(): Boolean {
        return !faceUp
    }

    /**
     * Does nothing, because the back image comes from a CardLayout; cards are painted only through
     * the overload below.
     */
    override fun draw(batch: j) {}
    fun draw(batch: j, helper: CardLayout) {
        // The mover is advanced every frame before the drawing position is chosen, so a finished
        // move falls back to bounds on the same frame.
        mover.update(Gdx.app.graphics.a())
        drawX = if (mover.isRunning()) mover.current.x else bounds.a
        drawY = if (mover.isRunning()) mover.current.y else bounds.b
        if (faceUp) {
            cardBackground.a(batch, drawX, drawY, cardWidth, cardHeight)
            tint.b(batch.j())
            batch.a(suit!!.color)
            batch.a(
                suit!!.region,
                topCorner.x + drawX, topCorner.y + drawY,
                topCorner.width, topCorner.height
            )
            batch.a(
                suit!!.region,
                bottomCorner.x + drawX, bottomCorner.y + drawY,
                bottomCorner.width, bottomCorner.height
            )
            // The rank box is 0.33 widths (about 1.55 units at the default size), set 0.08 widths
            // in from the left and centred 0.08 + 0.165 widths below the card's far edge.
            numberFont.draw(
                batch, rank,
                drawX + cardWidth * 0.08f, drawY + cardHeight - cardWidth * 0.08f - cardWidth * 0.33f / 2,
                cardWidth * 0.33f, 16
            )
            batch.a(tint)
        } else {
            batch.a(helper.backRegion, drawX, drawY, cardWidth, cardHeight)
        }
    }

    /**
     * Rebuilt from the suit image's suit value rather than from the stored index; suit 2 and rank
     * 2 give 27.
     */
    val cardId: Int
        get() = suit!!.suit * 13 + rank - 1

    val letter: Char
        get() = encode(cardId)
    val codeText: String
        get() = code
    val rect: k
        get() = bounds

    fun getPile(): Pile? {
        return pile
    }

    fun isFaceUp(): Boolean {
        return faceUp
    }

    fun getSuit(): SuitImage? {
        return suit
    }

    val x: Float
        get() = bounds.a
    val y: Float
        get() = bounds.b

    fun isKing(): Boolean {
        return rank == 13
    }

    /**
     * The threshold is on the squared distance, so the card counts as near when it lies within
     * about 0.316 units of target.
     */
    fun isNearTarget(): Boolean {
        val dx = target.a - bounds.a
        squaredDx = dx * dx
        val dy = target.b - bounds.b
        squaredDy = dy * dy
        return squaredDx + squaredDy < 0.1f
    }

    val positionVector: Point
        get() {
            if (vectorCache == null) {
                vectorCache = Point(0f, 0f)
            }
            val v = vectorCache!!
            v.set(bounds.a, bounds.b)
            return vectorCache!!
        }

    fun setPositionFrom(v: Point) {
        bounds.a = v.x
        bounds.b = v.y
    }

    fun setPosition(x: Float, y: Float) {
        bounds.a = x
        bounds.b = y
    }

    fun animateTo(x: Float, y: Float, ip: Interpolation, sec: Float) {
        mover.setInterpolation(ip)
        mover.moveTo(x, y, sec)
    }

    /**
     * Requires a pile; the card is handed back to its pile at target, the position stored when the
     * drag began.
     */
    fun dropOnPile(pos: m) {
        pile!!.moveCardTo(this, target.a, target.b)
    }

    companion object {
        /**
         * At the default unit a card is 4.6875 wide and 6.5625 tall.
         */
        private var unit = 1.875f
        private var cardHeight = 3.5f * unit
        private var cardWidth = 2.5f * unit

        fun getCardHeight() : Float {
            return Card.cardHeight
        }

        fun getCardWidth() : Float {
            return Card.cardWidth
        }

        /**
         * Maps a code letter (A-Z, then a-z) back to a card index.
         */
        fun decode(c: Char): Int {
            // 'A' gives 0 and 'Z' gives 25; 'a' (97) gives 32, which is over 26, so 6 is removed
            // and the result is 26.
            var k = c.code - 65
            if (k > 26) {
                k -= 6
            }
            return k
        }

        /**
         * Maps a card index to its code letter (A-Z, then a-z).
         */
        fun encode(n: Int): Char {
            // 25 becomes 'Z' (90); 26 becomes 91, which is over 90, so 6 is added and the result
            // is 'a' (97), and 51 becomes 'z'.
            var k = n + 65
            if (k > 90) {
                k += 6
            }
            return k.toChar()
        }
    }
}
