/*
 * Builds a settings dialog with three two-choice radio groups, each under a text label: draw one
 * or three, left or right layout, and sound on or off. The constructor stacks the sections top to
 * bottom and loads the current settings and sound state into the buttons. Choices are written back
 * only when the dialog closes. Changing the draw mode starts a new random game, changing the
 * layout re-lays the piles, and sound changes are saved through the sound manager.
 */
package com.dalbetec.games.solitaire.play.dialog

import actor.SpriteActor
import app.geom.Rect
import core.Log
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.dalbetec.games.solitaire.SolitaireGame
import com.dalbetec.games.solitaire.SoundManager
import com.dalbetec.games.solitaire.play.SettingsHelper
import com.dalbetec.games.solitaire.play.StBoard

class OptionsPanel(atlas: TextureAtlas, private val board: StBoard) : Dialog(atlas, bounds2, board.getPlay().getStage(), "setttxt") {
    private val settings: SettingsHelper
    private val soundManager: SoundManager
    private val drawLabel: SpriteActor
    private val layoutLabel: SpriteActor
    private val soundLabel: SpriteActor
    private val drawModeGroup: OptionGroup<Boolean>
    private val layoutGroup: OptionGroup<Boolean>
    private val soundGroup: OptionGroup<Boolean>
    private val drawOneOption: OptionButton<Boolean>
    private val drawThreeOption: OptionButton<Boolean>
    private val layoutLeftOption: OptionButton<Boolean>
    private val layoutRightOption: OptionButton<Boolean>

    companion object {
        private var cardWidth = 43f
        // The dialog area has x 5.5 and width SolitaireGame.cardWidth minus 11, which leaves equal
        // 5.5 margins on both sides. Its height is 43, and y is half of SolitaireGame.cardHeight
        // minus 47.
        private val bounds2: Rect = Rect(
            5.5f, (SolitaireGame.cardHeight - (cardWidth + 4)) / 2,
            SolitaireGame.cardWidth - 11, cardWidth
        )
    }

    init {
        settings = board.getPlay().settings
        soundManager = board.getPlay().soundManager

        drawLabel = SpriteActor(atlas.createSprite("drawtxt"))
        drawLabel.configureChained(
            SolitaireGame.cardWidth / 2,
            bounds2.top - 1.5f, 1.3f, 1, 4
        )
        drawModeGroup = OptionGroup(
            atlas,
            "rbnormal",
            "rbselected",
            board.getGame().renderer,
            bounds2.x,
            drawLabel.sprite.m() - 3,
            bounds2.width
        )
        drawOneOption = OptionButton(drawModeGroup, "option1", false)
        drawThreeOption = OptionButton(drawModeGroup, "option3", true)


        // Each later label is placed from the previous group's last button label, at m() minus
        // 4.5, so these blocks must be built in this order.
        layoutLabel = SpriteActor(atlas.createSprite("layouttxt"))
        layoutLabel.configureChained(
            SolitaireGame.cardWidth / 2,
            drawThreeOption.label.m() - 4.5f, 1.3f,
            1, 2
        )
        layoutGroup = OptionGroup(
            atlas,
            "rbnormal",
            "rbselected",
            board.getGame().renderer,
            bounds2.x,
            layoutLabel.sprite.m() - 3,
            bounds2.width
        )
        layoutLeftOption = OptionButton(layoutGroup, "optionl", true)
        layoutRightOption = OptionButton(layoutGroup, "optionr", false, 1.3f)

        soundLabel = SpriteActor(atlas.createSprite("soundtxt"))
        soundLabel.configureChained(
            SolitaireGame.cardWidth / 2,
            layoutRightOption.label.m() - 4.5f, 1.3f,
            1, 2
        )
        soundGroup = OptionGroup(
            atlas,
            "rbnormal",
            "rbselected",
            board.getGame().renderer,
            bounds2.x,
            soundLabel.sprite.m() - 3,
            bounds2.width
        )
        // The sound buttons are not stored. They are reached only through soundGroup, where a
        // selected value of true means sound on.
        OptionButton(soundGroup, "option_on", true)
        OptionButton(soundGroup, "option_off", false)

        addSeparators(drawModeGroup)
        addSeparators(layoutGroup)
        addSeparators(soundGroup)

        // Labels and groups are registered with the dialog and listeners are attached before
        // settings are loaded, so every control exists when applyFromSettings selects it.
        addActors(true, drawLabel, layoutLabel, soundLabel)
        group.addItems(true, drawModeGroup)
        group.addItems(true, layoutGroup)
        group.addItems(true, soundGroup)
        addListenerList(drawModeGroup.getItems())
        addListenerList(layoutGroup.getItems())
        addListenerList(soundGroup.getItems())

        applyFromSettings(settings, soundManager)
    }

    private fun applySettings() {
        // A changed draw mode is saved and then starts a new Random game. For example, switching
        // from draw one to draw three starts a new game.
        if (settings.isDrawThree() != drawThreeOption.isSelected()) {
            settings.setDrawThree(drawThreeOption.isSelected())
            board.startNewGame(StBoard.NewGameType.Random)
        }
        // A layout change re-lays the piles with the new left-layout flag and does not start a new
        // game.
        if (settings.isLeftLayout() != layoutLeftOption.isSelected()) {
            settings.setLeftLayout(layoutLeftOption.isSelected())
            board.updatePileLayout(settings.isLeftLayout())
        }

        Log.logObjects("rgSound.getSelectedOption():", soundGroup.getSelected())
        // The group holds the inverse of soundMuted, as in applyFromSettings. Sound is rewritten
        // and reapplied only when that relation no longer holds.
        if (soundManager.soundMuted == soundGroup.getSelected().getValue()) {
            soundManager.soundMuted = !soundGroup.getSelected().getValue()
            soundManager.save()
        }
    }

    /**
     * Both buttons of the draw and layout groups are set explicitly from the flags. Sound is set
     * by value on its group, so soundMuted false selects the button holding true.
     */
    fun applyFromSettings(settings: SettingsHelper, soundManager: SoundManager) {
        drawThreeOption.setSelected(settings.isDrawThree())
        layoutLeftOption.setSelected(settings.isLeftLayout())
        drawOneOption.setSelected(!settings.isDrawThree())
        layoutRightOption.setSelected(!settings.isLeftLayout())
        soundGroup.setSelected(!soundManager.soundMuted)
    }

    /**
     * Settings are applied on every close, before the base close runs.
     */
    override fun onClose() {
        applySettings()
        super.onClose()
    }
}
