/*
 * Runs a Klondike-style solitaire board of 52 cards spread over four foundations, a waste fan, a
 * stock deck and seven tableau piles, and keeps score, move counts, elapsed time and an undo
 * history in a GameState. Touch events go first to an InputRouter holding the dialogs, options
 * panel and HUD, then to the piles, and completed moves go through dropCardOn and addCardTo, which
 * score the move, detect a win and push a Position snapshot. New games come either from a random
 * deal or from stored GameData whose order string lists the tableau cards pile by pile. Undo and
 * saved-game restore rebuild every pile from a Position, so each change to the board has to be
 * followed by recordPosition for undo to return to it.
 */
package com.dalbetec.games.solitaire.play

import actor.ActorGroup
import actor.SizedActor
import updatable.UpdatableGroup
import animation.Countdown
import core.Log
import input.InputRouter
import input.InputTarget
import com.badlogic.gdx.graphics.g2d.j
import com.badlogic.gdx.math.RandomXS128
import com.badlogic.gdx.math.m
import com.badlogic.gdx.utils.Array as GdxArray
import com.dalbetec.games.solitaire.GameScreen
import com.dalbetec.games.solitaire.SolitaireGame
import com.dalbetec.games.solitaire.fs.GameData
import com.dalbetec.games.solitaire.play.dialog.InfoDialog
import com.dalbetec.games.solitaire.play.dialog.NewGameDialog
import com.dalbetec.games.solitaire.play.dialog.OptionsPanel
import com.dalbetec.games.solitaire.play.pile.Card
import com.dalbetec.games.solitaire.play.pile.CardLayout
import com.dalbetec.games.solitaire.play.pile.Deck
import com.dalbetec.games.solitaire.play.pile.FanPile
import com.dalbetec.games.solitaire.play.pile.FoundationPile
import com.dalbetec.games.solitaire.play.pile.Pile
import com.dalbetec.games.solitaire.play.pile.SuitImages
import com.dalbetec.games.solitaire.play.pile.TableauPile
import com.dalbetec.games.solitaire.play.anim.CardFuture
import com.dalbetec.games.solitaire.play.anim.FutureQueue

/**
 * Owns every pile and card, acts as the board's drawable actor and receives input for it, and
 * exposes its parts through getters so the dialogs, HUD, animators and AutoWinHandler created here
 * can act on the board.
 */
class StBoard(private var play: PlayScreen) : SizedActor(), InputTarget {

    /**
     * Random deals a random game; Replay reloads the GameData of the game in progress; the other
     * six values fetch stored GameData from gameDataStore for that level and draw mode.
     */
    enum class NewGameType {
        Random,
        Easy,
        Medium,
        Hard,
        Expert,
        Master,
        GrandMaster,
        Replay
    }

    companion object {
        // Keys under which the current position and the tableau order are stored
        private var positionKey: String = "position"
        private var toKey: String = "to"
    }

    private var gameState: GameState = GameState()
    /**
     * Foundation columns are 3 to 6 in the left layout and 0 to 3 otherwise; updatePileLayout
     * repeats the same choice when the layout changes.
     */
    private val foundationStart: Int = if (play.settings.isLeftLayout()) 3 else 0
    private val suitImages: SuitImages = SuitImages(play.atlas)
    private val cardLayout: CardLayout = CardLayout(play.atlas)
    private val foundations = Array(4) { index ->
        FoundationPile(0, foundationStart + index, this, index)
    }
    /**
     * Waste sits in column 1 and stock in column 0 in the left layout, or columns 5 and 6
     * otherwise.
     */
    private val waste: FanPile = FanPile(0, if (play.settings.isLeftLayout()) 1 else 5, this)
    private val stock: Deck = Deck(0, if (play.settings.isLeftLayout()) 0 else 6, this)
    private val tableau = Array(7) { index -> TableauPile(1, index, this, index + 6) }
    /**
     * Every slot starts as the waste pile and is overwritten by registerPiles in init, which
     * stores each pile at its getDepth() index; the 13 slots cover 4 foundations, waste, stock and
     * 7 tableau piles.
     */
    private val allPiles: Array<Pile> = Array(13) { waste }
    /**
     * Indexed by card index, so Card.decode results and the card indices stored in Position.order
     * both look cards up here.
     */
    private val allCards = Array(52) { index -> createCard(index) }
    /**
     * Written by startNewGame, while getTableauOrder and the deal and load code work with
     * gameState.tableauOrder instead.
     */
    private var tableauOrder: String = ""
    private var optionsPanel: OptionsPanel = OptionsPanel(play.atlas, this)
    private var autoWinHandler: AutoWinHandler = AutoWinHandler(this)
    private var gameType: NewGameType = NewGameType.Random
    private var animator: FutureQueue = FutureQueue(this)
    /**
     * Set inside touchUp when a drop succeeds, so the later checks in the same call know not to
     * send the card back to its pile.
     */
    private var moveMade: Boolean = false
    private var reshuffling: Boolean = false
    private var minutes: Int = 0
    private var seconds: Int = 0
    private var selectedCard: Card? = null
    private var hoverCard: Card? = null
    private val random: RandomXS128
    private val hud: GameHud
    private var actions: UpdatableGroup
    private var dealAnimator: DealAnimator
    private val newGameDialog: NewGameDialog
    private var infoDialog: InfoDialog
    private var winWindow: WinWindow
    private val stage: ActorGroup
    private val inputHandler: InputRouter

    /**
     * Piles have to be registered before the pile states are snapshotted, because
     * snapshotPileStates and restorePileStates walk allPiles by depth.
     */
    init {
        registerPiles(*foundations)
        registerPiles(waste, stock)
        registerPiles(*tableau)
        // All 52 cards go onto the stock while every pile is unfanned, and each pile's fanned flag
        // is put back afterwards.
        val savedStates = snapshotPileStates()
        for (card in allCards) {
            stock.addCard(card)
        }
        restorePileStates(savedStates)
        random = RandomXS128()
        gameState.history = GdxArray()
        hud = GameHud(play.atlas, this)
        actions = UpdatableGroup()
        dealAnimator = DealAnimator(this)
        actions.add(dealAnimator)
        newGameDialog = NewGameDialog(play.atlas, this)
        infoDialog = InfoDialog(play.atlas, this)
        winWindow = WinWindow(play.atlas, this)
        // Actors marked true are shown from the start; the options panel and the three dialogs are
        // added hidden and shown later through activate.
        stage = ActorGroup().apply {
            addActors(true, hud)
            // Draws piles in allPiles order but holds back the piles of the selected and hover
            // cards and draws them last, so a dragged or hovered card is painted over the other
            // piles.
            addActors(true, object : SizedActor() {
                override fun draw(batch: j) {
                    for (pile in getAllPiles()) {
                        if (getSelectedCard() != null && getSelectedCard()!!.getPile() === pile) {
                            continue
                        }
                        if (getHoverCard() != null && getHoverCard()!!.getPile() === pile) {
                            continue
                        }
                        pile.draw(batch)
                    }
                    if (getSelectedCard() != null) {
                        getSelectedCard()!!.getPile()!!.draw(batch)
                    }
                    if (getHoverCard() != null) {
                        getHoverCard()!!.getPile()!!.draw(batch)
                    }
                }
            })
            addActors(false, optionsPanel, newGameDialog, infoDialog, winWindow)
        }
        // Dialog and HUD handlers get the first chance at each touch; touchUp, touchDragged and
        // touchDown only reach the piles when none of them consumes the event.
        inputHandler = InputRouter(this).apply {
            addHandlers(newGameDialog.input, optionsPanel.input, hud.input, infoDialog.input, winWindow.input)
        }
        with(play.stage2) {
            addHandler(this@StBoard)
            newGameDialog.setHost(this)
            optionsPanel.setHost(this)
            infoDialog.setHost(this)
            winWindow.setHost(this)
        }
        actions.add(autoWinHandler)
    }

    private fun createCard(index: Int): Card = Card(index, suitImages).apply {
        setFaceUp(false)
    }

    /**
     * Stores each pile at its own depth index, so allPiles[depth] and Position.count[depth] name
     * the same pile.
     */
    private fun registerPiles(vararg targetPiles: Pile) {
        for (pile in targetPiles) {
            allPiles[pile.getDepth()] = pile
        }
    }

    /**
     * Returns the fanned flag of each pile by depth and unfans them all; pair it with
     * restorePileStates to put the flags back.
     */
    private fun snapshotPileStates(): BooleanArray {
        val states = BooleanArray(allPiles.size)
        for (index in allPiles.indices) {
            val pile = allPiles[index]
            states[index] = pile.isFanned()
            pile.setFanned(false)
        }
        return states
    }

    private fun restorePileStates(states: BooleanArray) {
        for (index in allPiles.indices) {
            allPiles[index].setFanned(states[index])
        }
    }

    fun getHoverCard(): Card? = hoverCard

    fun getMinutes(): Int = minutes

    fun getSeconds(): Int = seconds

    fun getWinWindow(): WinWindow = winWindow

    fun getScore(): Int = gameState.score

    /**
     * Board input is blocked while the deal animation runs, after a win, and while the auto-win
     * sequence is running.
     */
    fun isGameOver(): Boolean = dealAnimator.isBusy() || gameState.gameWon || autoWinHandler.running

    fun getAutoWinHandler(): AutoWinHandler = autoWinHandler

    fun getTableau(): Array<TableauPile> = tableau

    fun getFoundations(): Array<FoundationPile> = foundations

    fun getWaste(): FanPile = waste

    fun isReshuffling(): Boolean = reshuffling

    fun getStock(): Deck = stock

    fun getPlay(): PlayScreen = play

    fun getOptionsPanel(): OptionsPanel = optionsPanel

    fun getActions(): UpdatableGroup = actions

    fun getTableauOrder(): String = gameState.tableauOrder

    fun getHud(): GameHud = hud

    /**
     * Stored games are keyed by their GameData key; random games, or any game without GameData,
     * use the fixed key "random".
     */
    fun getGameKey(): String {
        if (gameType != NewGameType.Random) {
            val gameData = gameState.initialGameData
            if (gameData != null) {
                return gameData.getIkey()
            }
        }
        return "random"
    }

    fun getGameState(): GameState = gameState

    fun getGameType(): NewGameType = gameType

    fun getCardLayout(): CardLayout = cardLayout

    fun getInfoDialog(): InfoDialog = infoDialog

    fun getAnimator(): FutureQueue = animator

    fun getAllPiles(): Array<Pile> = allPiles

    fun getSelectedCard(): Card? = selectedCard

    fun getStorage(): GameScreen<*> = play.game.firebaseTools

    fun getGame(): SolitaireGame = play.game

    fun isDrawThree2(): Boolean = play.settings.isDrawThree()

    fun isLeftLayout(): Boolean = play.settings.isLeftLayout()

    private fun resetCounters() {
        gameState.resetCounters()
        minutes = 0
        seconds = 0
    }

    /**
     * Appends a snapshot of the whole board to the undo history and logs it with the user move
     * count; undoMove, restorePosition and countEffectiveMoves all rely on one entry per recorded
     * step.
     */
    private fun recordPosition() {
        val historyPosition = Position(this)
        gameState.history.add(historyPosition)
        play.game.firebaseTools.logMessage(positionKey, historyPosition.toString())
        play.game.firebaseTools.logValue("moves", gameState.getUserMoves())
    }

    fun setHoverCard(value: Card?) {
        hoverCard = value
    }

    /**
     * The clock stops while dealing and after a win; for example a totaltime of 125.4 seconds
     * gives minutes = 2 and seconds = 125 % 60 = 5.
     */
    fun update(delta: Float) {
        actions.update(delta)
        animator.update(delta)
        if (!gameState.gameWon && !dealAnimator.isBusy()) {
            gameState.totaltime += delta
            minutes = (gameState.totaltime / 60.0f).toInt()
            seconds = gameState.totaltime.toInt() % 60
        }
    }

    override fun draw(batch: j) {
        stage.drawAll(batch)
    }

    fun setGameType(value: NewGameType) {
        gameType = value
    }

    /**
     * Order of handling is dialogs and HUD, then a card being carried, then a stock tap, then
     * tableau, foundation and waste piles; a carried card always ends released and unselected.
     */
    override fun touchUp(pos: m): Boolean {
        if (inputHandler.touchUp(pos)) {
            return true
        }
        if (isGameOver()) {
            return false
        }
        val card = selectedCard
        if (card != null) {
            moveMade = false
            // A card released near its starting point counts as a tap and is sent wherever
            // tryAutoDrop finds a legal place.
            if (card.isNearTarget()) {
                // A tap on a waste or tableau card moves it automatically
                if (card.getPile() is FanPile || card.getPile() is TableauPile) {
                    moveMade = tryAutoDrop(card, false)
                }
            } else {
                // Only one card may go onto a foundation, so a tableau card qualifies only when it
                // is the pile's top card; cards from other piles always qualify.
                val topOfTableau = card.getPile() !is TableauPile || card.getPile()!!.getTopCard() == selectedCard
                if (topOfTableau) {
                    for (foundation in foundations) {
                        if (foundation.getPosition().a(selectedCard!!.getPosition()) && foundation.canStackOn(selectedCard!!)) {
                            dropSelectedOn(foundation)
                            break
                        }
                    }
                }
                // Tableau drops are tried only when no foundation took the card, and the first
                // tableau pile whose canDropStack accepts the release point wins.
                if (!moveMade) {
                    for (targetPile in tableau) {
                        if (targetPile.canDropStack(pos, selectedCard)) {
                            dropSelectedOn(targetPile)
                            break
                        }
                    }
                }
            }
            // With no legal drop the card is handed back through dropOnPile with the release
            // point.
            if (!moveMade) {
                card.dropOnPile(pos)
            }
            card.pickedUp = false
            selectedCard = null
            return false
        }
        // A tap on an empty stock recycles the waste; otherwise cards are dealt to the waste and a
        // history entry is added only when dealFromDeck reports a change.
        if (stock.touchUp(pos)) {
            if (stock.isEmpty()) {
                reshuffleDeck()
            } else {
                gameState.wasteShuffles++
                if (waste.dealFromDeck(stock)) {
                    recordPosition()
                }
            }
            return true
        }
        for (pile in tableau) {
            if (pile.touchUp(pos)) {
                return true
            }
        }
        for (pile in foundations) {
            if (pile.touchUp(pos)) {
                return true
            }
        }
        return waste.touchUp(pos)
    }

    private fun dropSelectedOn(targetPile: Pile) {
        dropCardOn(targetPile, selectedCard!!)
        moveMade = true
    }

    /**
     * Scoring here: waste to tableau is +5, foundation to tableau is -10, and a face-down new top
     * card of a tableau source is turned face up for +5. The +10 for a foundation card is added in
     * addCardTo.
     */
    private fun dropCardOn(targetPile: Pile, card: Card) {
        // The index of the picked card in its source pile shows whether it is the top card, since
        // a foundation accepts only a single top card.
        val sourcePile = card.getPile()!!
        val firstCardIndex = sourcePile.getCards().indexOf(card, true)
        when (targetPile) {
            is FoundationPile -> {
                // Only a top card is moved to a foundation; a card with others above it is left
                // where it is and no move is counted, but the reveal check and history entry below
                // still run.
                if (firstCardIndex + 1 == sourcePile.getCardCount()) {
                    addCardTo(card, targetPile, false)
                    gameState.moves++
                }
            }
            is TableauPile -> {
                // moveStack carries the card together with everything above it; from the waste
                // this scores +5, from a foundation -10, and from another tableau pile it scores
                // nothing here.
                targetPile.moveStack(card)
                when (sourcePile) {
                    is FanPile -> gameState.score += 5
                    is FoundationPile -> gameState.score -= 10
                }
                gameState.moves++
            }
        }
        // Turning the new top card of a tableau source face up scores +5, for example after moving
        // the only face-up card off a pile.
        if (sourcePile is TableauPile && !sourcePile.isEmpty() && !sourcePile.getTopCard()!!.isFaceUp()) {
            sourcePile.getTopCard()!!.setFaceUp(true)
            gameState.score += 5
        }
        // Once set, revealedToWin is not recomputed here; undoMove is what can clear it again.
        if (!gameState.revealedToWin && (sourcePile is TableauPile || sourcePile is FanPile)) {
            gameState.revealedToWin = isAllRevealed()
        }
        recordPosition()
    }

    /**
     * The win window opens after a one-second Countdown that removes itself from the actions group
     * when it fires; the score is posted and the win counter for the current draw mode is
     * increased straight away.
     */
    private fun onGameWon() {
        gameState.gameWon = true
        val showWinWindow = object : Countdown() {
            override fun onExpired() {
                getWinWindow().activate()
                getActions().remove(this)
            }
        }
        showWinWindow.restart(1.0f)
        actions.add(showWinWindow)
        play.game.firebaseTools.postScore(this)
        play.game.prefsManager.incrementAltCount(play.settings.isDrawThree())
    }

    /**
     * A carried card follows the finger, and its tableau pile is refanned around it while the drag
     * goes on.
     */
    override fun touchDragged(pos: m): Boolean {
        if (inputHandler.touchDragged(pos)) {
            return true
        }
        if (isGameOver()) {
            return false
        }
        val card = selectedCard
        if (card != null) {
            card.touchDragged(pos)
            if (card.getPile() is TableauPile) {
                (card.getPile() as TableauPile).refan(true, selectedCard)
            }
            return true
        }
        for (pile in tableau) {
            if (pile.touchDragged(pos)) {
                return true
            }
        }
        for (pile in foundations) {
            if (pile.touchDragged(pos)) {
                return true
            }
        }
        return waste.touchDragged(pos)
    }

    /**
     * Stock is checked before the tableau, foundations and waste, and the first pile that takes
     * the touch ends the search.
     */
    override fun touchDown(pos: m): Boolean {
        if (inputHandler.touchDown(pos)) {
            return true
        }
        if (isGameOver()) {
            return false
        }
        if (stock.touchDown(pos)) {
            return true
        }
        for (pile in tableau) {
            if (pile.touchDown(pos)) {
                return true
            }
        }
        for (pile in foundations) {
            if (pile.touchDown(pos)) {
                return true
            }
        }
        return waste.touchDown(pos)
    }

    override fun isEnabled(): Boolean = true

    /**
     * Returns true for random games and for games without GameData, and for draw-three games whose
     * data reports getVer() below 37; otherwise it is true only when moveCount is smaller than the
     * stored move count, so matching the stored count returns false.
     */
    fun checkMoveLimit(moveCount: Int): Boolean {
        if (gameType == NewGameType.Random || gameState.initialGameData == null) {
            return true
        }
        if (isDrawThree2() && gameState.initialGameData!!.getVer() < 37) {
            return true
        }
        if (moveCount < gameState.initialGameData!!.getMoves()) {
            Log.logObjects("Won with lesser moves ", moveCount, "<", gameState.initialGameData!!.getMoves())
            return true
        }
        Log.logObjects("Won with more moves ", moveCount, ">=", gameState.initialGameData!!.getMoves())
        return false
    }

    /**
     * Re-enables HUD input and fans the foundations once auto-win ends; cancelAutoWin does the
     * opposite.
     */
    fun onAutoWinFinish() {
        Log.log("onAutoWinFinish...")
        hud.input.setEnabled(true)
        for (pile in foundations) {
            pile.setFanned(true)
        }
    }

    fun cancelAutoWin() {
        hud.input.setEnabled(false)
        for (pile in foundations) {
            pile.setFanned(false)
        }
    }

    /**
     * The board is cleared and all cards are returned face down to the stock before dealing, so
     * both the random deal and loadInitialGame begin from a full stock.
     */
    fun startNewGame(newGameType: NewGameType) {
        gameType = newGameType
        gameState.history.clear()
        clearBoard()
        resetCounters()
        for (card in allCards) {
            card.setFaceUp(false)
            stock.addCard(card)
        }
        play.soundManager.playSound("sounds/shufflem.mp3")
        when (newGameType) {
            NewGameType.Random -> dealNewRandomGame()
            NewGameType.Easy,
            NewGameType.Medium,
            NewGameType.Hard,
            NewGameType.Expert,
            NewGameType.Master,
            NewGameType.GrandMaster -> loadInitialGame(play.game.gameDataStore.getGameData(newGameType, isDrawThree2()))
            NewGameType.Replay -> loadInitialGame(gameState.initialGameData)
        }
        // Built from the cards still in the stock after the deal, so it covers only the cards left
        // outside the tableau.
        val order = StringBuilder()
        for (index in 0 until stock.getCardCount()) {
            order.append(stock.getCard(index).letter)
        }
        tableauOrder = order.toString()
        play.game.firebaseTools.logMessage(toKey, gameState.tableauOrder)
        // The dealt layout becomes the first history entry, which is why undoMove needs at least
        // two entries before it can step back.
        recordPosition()
        dealAnimator.start(true)
        play.game.prefsManager.incrementCount(play.settings.isDrawThree())
    }

    /**
     * Tableau cards are written pile by pile from bottom to top, and in draw-three mode the stock
     * cards follow; loadInitialGame reads the same layout back.
     */
    private fun buildTableauOrder(): String {
        val order = StringBuilder()
        for (pile in tableau) {
            for (cardIndex in 0 until pile.getCardCount()) {
                order.append(pile.getCard(cardIndex).letter)
            }
        }
        if (play.settings.isDrawThree()) {
            for (cardIndex in 0 until stock.getCardCount()) {
                order.append(stock.getCard(cardIndex).letter)
            }
        }
        return order.toString()
    }

    /**
     * Falls back to a new random game when nothing is saved, when the saved game was already won,
     * or when loading throws; otherwise the board is rebuilt from the last saved history entry.
     */
    fun loadSavedGame() {
        try {
            val savedGame = play.game.firebaseTools.loadGameState()
            if (savedGame == null) {
                startNewGame(NewGameType.Random)
            } else {
                Log.logObjects("saved game found ver:", savedGame.version)
                gameState = savedGame
                gameState.restore(this)
                if (savedGame.gameWon) {
                    startNewGame(NewGameType.Random)
                } else {
                    val lastSavedPosition = savedGame.history.peek()
                    restorePosition(lastSavedPosition)
                }
            }
        } catch (e: Exception) {
            startNewGame(NewGameType.Random)
            Log.reportError(e, "lsg")
        }
    }

    fun showNewGameDialog() {
        newGameDialog.activate()
    }

    /**
     * Missing GameData, or data that is not valid for the current draw mode, falls back to a
     * random deal; valid data sets the tableau from its order string.
     */
    fun loadInitialGame(initialGameData: GameData?) {
        try {
            Log.logObjects("loading new game:", initialGameData)
            if (initialGameData == null || !initialGameData.isValid(isDrawThree2())) {
                dealNewRandomGame()
            } else {
                gameState.initialGameData = initialGameData
                gameState.tableauOrder = initialGameData.getOrder()
                repeat(10) {
                    stock.reverseCards()
                }
                // cardsToDraw runs from 1 to 7, so pile n gets n + 1 cards, 28 cards in all, and
                // the last card placed on each pile is the face-up one.
                var cardsToDraw = 0
                for (pile in tableau) {
                    cardsToDraw++
                    for (pileIndex in 0 until cardsToDraw) {
                        // The order lists the tableau piles one after another, pile n holding n + 1 cards
                        val letter = gameState.tableauOrder[(cardsToDraw - 1) * cardsToDraw / 2 + pileIndex]
                        // Each letter of the order string is turned back into an index into
                        // allCards by Card.decode.
                        val card = allCards[Card.decode(letter)]
                        addCardTo(card, pile, false)
                        if (pileIndex == cardsToDraw - 1) {
                            card.setFaceUp(true)
                        }
                    }
                }
                Log.logObjects("isDrawThree()", isDrawThree2())
                // Only draw-three games take the stock order from the same string; in other modes
                // the remaining cards stay in the stock as they are.
                if (isDrawThree2()) {
                    stock.loadCards(gameState.tableauOrder, allCards)
                }
                Log.logObjects("too:", gameState.tableauOrder)
                // The order is rebuilt from the dealt board and compared with the loaded string
                // only for the log.
                val tableOrderCheck = buildTableauOrder()
                Log.logObjects("toc:", tableOrderCheck)
                Log.logObjects("same:", tableOrderCheck == gameState.tableauOrder)
            }
        } catch (e: Exception) {
            Log.reportError(e, "ng-e")
        }
    }

    /**
     * Deals row by row: row r gives one card to each pile from r to 6, so pile r receives its
     * face-up top card in row r; for example pile 2 gets face-down cards in rows 0 and 1 and its
     * face-up card in row 2.
     */
    private fun dealNewRandomGame() {
        gameType = NewGameType.Random
        gameState.initialGameData = null
        repeat(10) {
            stock.reverseCards()
        }
        for (pileIndex in tableau.indices) {
            for (targetIndex in pileIndex until tableau.size) {
                // Each card is picked at a random index among the cards still in the stock, so the
                // shuffle comes from the choice of cards rather than from reordering the stock.
                val card = stock.getCard(random.nextInt(stock.getCardCount()))
                val targetPile = tableau[targetIndex]
                targetPile.setFanned(false)
                addCardTo(card, targetPile, false)
                targetPile.setFanned(true)
                if (targetIndex == pileIndex) {
                    card.setFaceUp(true)
                }
            }
        }
        gameState.tableauOrder = buildTableauOrder()
        Log.logObjects("to:", gameState.tableauOrder)
        Log.logObjects("do:", tableauOrder)
    }

    /**
     * Lays the HUD and every pile out again for the new position and then rearranges the waste's
     * top cards; topOffset is set to fanSpacing when y is below 2.0 and to zero otherwise.
     */
    fun onPan(x: Float, y: Float) {
        hud.layout(x, y)
        CardLayout.topOffset = if (y < 2.0f) CardLayout.fanSpacing else 0.0f
        for (pile in allPiles) {
            pile.relayout(x, y)
        }
        waste.arrangeTopCards()
    }

    /**
     * Shared move primitive: it stops any running mover, adds the card to the target before
     * removing it from the source, and can record history; a foundation landing scores +10, and a
     * king landing checks for a win.
     */
    private fun addCardTo(card: Card, targetPile: Pile, recordHistory: Boolean) {
        if (card.mover.isRunning()) {
            card.mover.stop()
        }
        val sourcePile = card.getPile()
        targetPile.addCard(card)
        sourcePile!!.removeCardSilently(card)
        if (recordHistory) {
            recordPosition()
        }
        if (targetPile !is FoundationPile) {
            return
        }
        gameState.score += 10
        if (card.rank != 13) {
            return
        }
        // The game is won when all four foundations show a king on top, for example when the
        // fourth king lands and the other three foundations already end in kings.
        var kingCount = 0
        for (foundation in foundations) {
            if (!foundation.isEmpty() && foundation.getTopCard()!!.rank == 13) {
                kingCount++
            }
        }
        if (kingCount == 4) {
            onGameWon()
        }
    }

    /**
     * Throws when the source pile is empty, so callers check for a top card first.
     */
    private fun moveTopCard(sourcePile: Pile, targetPile: Pile, recordHistory: Boolean): Card {
        val card = sourcePile.getTopCard()!!
        addCardTo(card, targetPile, recordHistory)
        return card
    }

    /**
     * Reads count[depth] card indices from the Position, starting at cardIndex, and returns the
     * index after the last one read; foundation and waste cards come back face up, while stock and
     * tableau cards come back face down.
     */
    private fun restorePile(pile: Pile, historyPosition: Position, cardIndex: Int): Int {
        var nextCardIndex = cardIndex
        val shouldFaceUp = pile.getDepth() != stock.getDepth() && pile.getDepth() < tableau[0].getDepth()
        for (index in 0 until historyPosition.count[pile.getDepth()]) {
            val card = allCards[historyPosition.order[nextCardIndex]]
            card.setFaceUp(shouldFaceUp)
            pile.addCard(card)
            nextCardIndex++
        }
        return nextCardIndex
    }

    /**
     * Piles are refilled in the order foundations, waste, stock, tableau, which must match the
     * order of cards in Position.order.
     */
    private fun restorePosition(historyPosition: Position) {
        val savedStates = snapshotPileStates()
        clearBoard()
        gameState.score = historyPosition.score
        var cardIndex = 0
        for (foundation in foundations) {
            cardIndex = restorePile(foundation, historyPosition, cardIndex)
        }
        cardIndex = restorePile(waste, historyPosition, cardIndex)
        cardIndex = restorePile(stock, historyPosition, cardIndex)
        for (pile in tableau) {
            cardIndex = restorePile(pile, historyPosition, cardIndex)
        }
        // revealIndex holds the number of face-down cards per tableau pile; with a value of 3,
        // cards 0 to 2 stay down and card 3 and above are turned face up.
        for (pileIndex in tableau.indices) {
            val pile = tableau[pileIndex]
            val downCardCount = historyPosition.revealIndex[pileIndex]
            for (cardIndex2 in 0 until pile.getCardCount()) {
                pile.getCard(cardIndex2).setFaceUp(cardIndex2 >= downCardCount)
            }
            pile.refan(false, null)
        }
        Log.logObjects("activated:", historyPosition)
        play.game.firebaseTools.logMessage(positionKey, historyPosition.toString())
        restorePileStates(savedStates)
    }

    /**
     * Empties every pile without touching the history, score or counters.
     */
    fun clearBoard() {
        Log.log("on clear")
        for (pile in foundations) {
            pile.clearCards()
        }
        for (pile in tableau) {
            pile.clearCards()
        }
        waste.clearCards()
        stock.clearCards()
    }

    /**
     * Moves the stock's top card to the waste face up and records the position; throws when the
     * stock is empty.
     */
    fun drawCard() {
        moveTopCard(stock, waste, true).setFaceUp(true)
    }

    /**
     * True only when the stock and waste are both empty and no tableau pile has a face-down bottom
     * card.
     */
    private fun isAllRevealed(): Boolean {
        if (!stock.isEmpty() || !waste.isEmpty()) {
            return false
        }
        for (pile in tableau) {
            if (!pile.isEmpty() && !pile.getCard(0).isFaceUp()) {
                return false
            }
        }
        return true
    }

    /**
     * Works only when the stock is empty and the waste is not; the waste is moved back one top
     * card at a time, face down, with reshuffling set during the move and a single history entry
     * recorded at the end.
     */
    fun reshuffleDeck() {
        Log.log("on reShuffleDeck")
        if (!waste.isEmpty() && stock.isEmpty()) {
            reshuffling = true
            play.soundManager.playSound("sounds/card_shuffle.mp3")
            while (!waste.isEmpty()) {
                moveTopCard(waste, stock, false).setFaceUp(false)
            }
            Log.log("opendeck empty:" + waste.isEmpty())
            reshuffling = false
            gameState.wasteRecycles++
            recordPosition()
        }
    }

    /**
     * Copies the board into gameState before saving it.
     */
    fun saveGame() {
        gameState.capture(this)
        play.game.firebaseTools.saveGameState(gameState)
    }

    /**
     * True once every card is revealed and the game is not yet won.
     */
    fun isWinPending(): Boolean = gameState.revealedToWin && !gameState.gameWon

    /**
     * Drops the newest history entry and restores the one before it; after a win, or with only the
     * first position left, it does nothing.
     */
    fun undoMove() {
        try {
            if (gameState.history.size < 2 || gameState.gameWon) {
                return
            }
            gameState.history.pop()
            restorePosition(gameState.history.peek())
            // Undo can hide a card again, so revealedToWin is rechecked against the restored
            // board.
            if (gameState.revealedToWin) {
                gameState.revealedToWin = isAllRevealed()
            }
            gameState.moves--
            gameState.undoes++
        } catch (e: Exception) {
            Log.reportError(e, "undo")
        }
    }

    fun setSelectedCard(value: Card?) {
        selectedCard = value
    }

    /**
     * Repeats the column choices of the field initializers for the current layout setting.
     */
    fun updatePileLayout(any: Boolean) {
        val firstFoundationColumn = if (play.settings.isLeftLayout()) 3 else 0
        for (index in foundations.indices) {
            foundations[index].setLocation(0, index + firstFoundationColumn)
        }
        waste.setLocation(0, if (play.settings.isLeftLayout()) 1 else 5)
        stock.setLocation(0, if (play.settings.isLeftLayout()) 0 else 6)
    }

    /**
     * Estimates the real moves in the history by discounting deck deals, empty-tableau fills and
     * loops that return to an earlier board; the result is history size minus those counts minus
     * one for the starting position.
     */
    fun countEffectiveMoves(): Int {
        val effectivePositions = ArrayList<Int>()
        val historyCopy = GdxArray(gameState.history)
        var lazyMoves = 0
        var deckMoves = 0
        var kingMoves = 0
        var sequentialMoves = 0
        var positionIndex = 0
        while (positionIndex < historyCopy.size) {
            val position = historyCopy.get(positionIndex)
            // Later positions are scanned from the newest back, so a match jumps to the furthest
            // identical position; for example if position 2 matches position 6, lazyMoves grows by
            // 4 and scanning carries on from position 7.
            for (compareIndex in historyCopy.size - 1 downTo positionIndex + 1) {
                val comparePosition = historyCopy.get(compareIndex)
                // The next position is the last one scanned, where no match is looked for; a
                // change in both the stock and waste counts counts as a deck move.
                if (compareIndex == positionIndex + 1) {
                    val deckCountChanged = position.count[stock.getDepth()] != comparePosition.count[stock.getDepth()]
                    val wasteCountChanged = position.count[waste.getDepth()] != comparePosition.count[waste.getDepth()]
                    if (deckCountChanged && wasteCountChanged) {
                        deckMoves++
                        Log.logObjects("deckmove-", positionIndex, "->", compareIndex)
                        continue
                    }
                    for (parentPile in tableau) {
                        val parentId = parentPile.getDepth()
                        if (position.count[parentId] == 0 && comparePosition.count[parentId] != 0) {
                            for (targetPile in tableau) {
                                val targetId = targetPile.getDepth()
                                if (position.count[targetId] == 0 && comparePosition.count[targetId] != 0) {
                                    kingMoves++
                                    Log.logObjects("kingMove-", positionIndex, "->", compareIndex)
                                }
                            }
                        }
                    }
                    continue
                }
                if (comparePosition.sameAs(position, this)) {
                    effectivePositions.add(positionIndex)
                    Log.logObjects(positionIndex, "=>", compareIndex)
                    Log.logObjects(position, "=>", comparePosition)
                    lazyMoves += compareIndex - positionIndex
                    positionIndex = compareIndex
                    break
                }
            }
            positionIndex++
        }
        // Sequential moves are counted for the log only; they do not change the returned value.
        if (Log.enabled) {
            for (historyIndex in 0 until historyCopy.size - 1) {
                val position = historyCopy.get(historyIndex)
                val nextPosition = historyCopy.get(historyIndex + 1)
                val deckCountChanged = position.count[stock.getDepth()] != nextPosition.count[stock.getDepth()]
                val wasteCountChanged = position.count[waste.getDepth()] != nextPosition.count[waste.getDepth()]
                if (!(deckCountChanged && wasteCountChanged)) {
                    sequentialMoves++
                }
            }
            Log.logObjects("history.size", historyCopy.size)
            Log.logObjects("lazyMoves", lazyMoves)
            Log.logObjects("deckMoves", deckMoves)
            Log.logObjects("kingMoves", kingMoves)
            val historySize = historyCopy.size
            val effectiveMoveEstimate = historySize - lazyMoves - deckMoves - kingMoves - 1
            Log.logObjects("history.size-lazyMoves-deckMoves-kingMoves-1", effectiveMoveEstimate)
            Log.logObjects("emoves", sequentialMoves)
            if (gameState.initialGameData != null) {
                Log.logObjects("gs.initialGameData.getMoves()", gameState.initialGameData!!.getMoves())
            }
            Log.log("-----------------------------------------")
        }
        return historyCopy.size - lazyMoves - deckMoves - kingMoves - 1
    }

    /**
     * Foundations are tried only for a card that can go there alone, in foundation order;
     * otherwise the first tableau pile that accepts the card gets it, and false means no legal
     * place was found.
     */
    fun tryAutoDrop(draggingCard: Card, allowTried: Boolean): Boolean {
        val useSelectedCard = (draggingCard.getPile() !is TableauPile || draggingCard.getPile()!!.getTopCard() == draggingCard)
        if (useSelectedCard) {
            for (index in foundations.indices) {
                if (foundations[index].canStackOn(draggingCard)) {
                    dropCardOn(foundations[index], draggingCard)
                    return true
                }
            }
        }
        for (index in tableau.indices) {
            val targetPile = tableau[index]
            if (targetPile.canStackOn(draggingCard)) {
                dropCardOn(targetPile, draggingCard)
                return true
            }
        }
        return false
    }

    /**
     * Queued animations are advanced by animator.update inside update.
     */
    fun addAnimation(animation: CardFuture) {
        animator.enqueue(animation)
    }
}
