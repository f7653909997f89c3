/*
 * Lets the player start a game in one of three ways: a random deal, a deal of the difficulty
 * chosen from six radio options, or NewGameType.Replay. The layout is built from top to bottom,
 * each element placed from the one above it. Separator lines divide the sections and surround the
 * options. Each of the three buttons passes its type to StBoard.startNewGame and deactivates the
 * dialog.
 */
package com.dalbetec.games.solitaire.play.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.m;
import com.dalbetec.games.solitaire.SolitaireGame;
import com.dalbetec.games.solitaire.play.StBoard;
import actor.Drawable;
import actor.SpriteActor;
import actor.TextureQuadActor;
import app.geom.Rect;
import input.InputTarget;
import lib.base.app.kit.ui.IconButton;

public class NewGameDialog extends Dialog
{
    /**
     * This leaves 4 on each side of getCardWidth(). 51 is the 47 body plus the 4-unit title bar,
     * so the whole block is centered in getCardHeight() and then lowered 0.5.
     */
    static final Rect BOUNDS = new Rect(4.0F, (SolitaireGame.Companion.getCardHeight() - 51.0F) / 2.0F - 0.5F, SolitaireGame.Companion.getCardWidth() - 8.0F, 47.0F);
    StBoard board;
    private SpriteActor randomLabel;
    private IconButton playRandomBtn;
    private SpriteActor selectedLabel;
    private OptionGroup<StBoard.NewGameType> optionGroup;
    private IconButton playSelectedBtn;
    private IconButton replayBtn;
    private OptionButton<StBoard.NewGameType> hardOption;
    private OptionButton<StBoard.NewGameType> grandMasterOption;

    public NewGameDialog(TextureAtlas atlas, StBoard board)
    {
        super(atlas, BOUNDS, board.getPlay().getStage(), "ngd_title");
        this.board = board;
        float baseY = BOUNDS.getTop() - 2.0F;
        float centerX = SolitaireGame.Companion.getCardWidth() / 2.0F;

        this.randomLabel = new SpriteActor(atlas.b("ngd_labelr"));
        this.randomLabel.configureChained(centerX, baseY, 1.3F, 1, 4);

        this.playRandomBtn = new IconButton(atlas, "ngd_btnpr");
        this.playRandomBtn.place(centerX, this.randomLabel.getSprite().m() - 3.5F, 1.1F, 0.15F, 1, 1);


        this.playRandomBtn.setBackground(atlas.a("fdlg_btnbg"), 2.0F, 16.0F, 3.25F);

        TextureQuadActor separator = new TextureQuadActor(atlas.c("wind_separator"));
        separator.addRegion(BOUNDS.x + 2.0F, this.playRandomBtn.getBottom() - 1.5F, BOUNDS.width - 4.0F, 0.2F);

        this.selectedLabel = new SpriteActor(atlas.b("ngd_labels"));
        // The separator sits 1.5 under the random button, and this label sits a further 2.0 lower.
        this.selectedLabel.configureChained(centerX, this.playRandomBtn.getBottom() - 1.5F - 1.5F - 0.5F, 1.3F, 1, 4);

        this.optionGroup = new OptionGroup<>(atlas, "rbnormal", "rbselected", board
                .getGame().renderer, BOUNDS.x, this.selectedLabel.getSprite().m() - 3.0F, BOUNDS.width);

        // Each OptionButton places itself from the group's item count when it is built, so this
        // order is the top-to-bottom order. Easy and Expert pass 1.3, which gives them an icon
        // height of 1.69 instead of 1.3.
        new OptionButton<>(this.optionGroup, "ngd_optionae", StBoard.NewGameType.Easy, 1.3F);
        new OptionButton<>(this.optionGroup, "ngd_optionbm", StBoard.NewGameType.Medium);
        this.hardOption = new OptionButton<>(this.optionGroup, "ngd_optionch", StBoard.NewGameType.Hard);
        // Hard is the choice that play-selected uses until the player picks another.
        this.hardOption.setSelected(true);
        new OptionButton<>(this.optionGroup, "ngd_optionde", StBoard.NewGameType.Expert, 1.3F);
        new OptionButton<>(this.optionGroup, "ngd_optionem", StBoard.NewGameType.Master);
        this.grandMasterOption = new OptionButton<>(this.optionGroup, "ngd_optionfg", StBoard.NewGameType.GrandMaster);

        // This must run after all six options exist, since it reads each one's top and adds a line
        // past the last.
        addSeparators(this.optionGroup);

        this.playSelectedBtn = new IconButton(atlas, "ngd_btnps");
        // This button is placed under GrandMaster, so it relies on that option being last.
        this.playSelectedBtn.place(centerX, this.grandMasterOption.getIcon()
                .m() - 3.5F, 1.1F, 0.15F, 1, 1);


        this.playSelectedBtn.setBackground(atlas.a("fdlg_btnbg"), 2.0F, 16.0F, 3.25F);

        // A second region on the same actor, so one TextureQuadActor draws both separator lines.
        separator.addRegion(BOUNDS.x + 2.0F, this.playSelectedBtn
                .getBottom() - 1.5F, BOUNDS.width - 4.0F, 0.2F);

        this.replayBtn = new IconButton(atlas, "ngd_btnrp");
        // The button sits 1.5 down to the second separator, then 3.125 more below it.
        this.replayBtn.place(centerX, this.playSelectedBtn.getBottom() - 1.5F - 1.5F - 1.625F, 1.1F, 0.15F, 1, 1);



        this.replayBtn.setBackground(atlas.a("fdlg_btnbg"), 2.0F, 16.0F, 3.25F);

        addActors(true, new Drawable[] { this.randomLabel, this.playRandomBtn, this.selectedLabel, separator });

        // The group is added through addItems as an item holder, not as a plain drawable.
        getGroup().addItems(true, this.optionGroup);
        addActors(true, new Drawable[] { this.playSelectedBtn, this.replayBtn });
        addListeners(new InputTarget[] { this.playRandomBtn, this.playSelectedBtn, this.replayBtn });
        // Option items are registered with the router too; their touches reach onTouch but match
        // none of its branches.
        addListenerList(this.optionGroup.getItems());
    }

    @Override
    public void onTouch(InputTarget target, m e)
    {
        if (target == this.playRandomBtn)
        {
            this.board.startNewGame(StBoard.NewGameType.Random);
            deactivate();
        }
        else if (target == this.playSelectedBtn)
        {
            this.board.startNewGame(this.optionGroup.getSelected().getValue());
            deactivate();
        }
        else if (target == this.replayBtn)
        {
            this.board.startNewGame(StBoard.NewGameType.Replay);
            deactivate();
        }
    }
}
