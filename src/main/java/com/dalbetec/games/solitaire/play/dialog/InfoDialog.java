/*
 * Shows an information panel: a title, a version label followed by the version name from storage,
 * a separator, a by-line and a share button. The version name is drawn beside the label by a
 * TextFont on every frame. On the first draw its measured width is used to move the label once.
 * Touching share closes the dialog and asks the platform to share the app.
 */
package com.dalbetec.games.solitaire.play.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.m;
import com.dalbetec.games.solitaire.SolitaireGame;
import com.dalbetec.games.solitaire.play.StBoard;
import actor.Drawable;
import actor.SpriteActor;
import actor.TextureQuadActor;
import app.font.TextFont;
import app.geom.Rect;
import input.InputTarget;
import core.Log;
import lib.base.app.kit.ui.IconButton;

public class InfoDialog extends Dialog
{
    /**
     * This leaves 4.5 on each side of getCardWidth(). 27.5 is the 23.5 body plus the 4-unit title
     * bar that Dialog adds above it, so that whole block is centered in getCardHeight() and then
     * lowered 0.5.
     */
    static final Rect BOUNDS = new Rect(4.5F, (SolitaireGame.Companion.getCardHeight() - 27.5F) / 2.0F - 0.5F, SolitaireGame.Companion.getCardWidth() - 9.0F, 23.5F);
    StBoard board;
    String version;
    boolean firstDraw = true;
    i verSprite;
    TextFont font;
    float textWidth;
    private IconButton shareBtn;

    public InfoDialog(TextureAtlas atlas, StBoard board)
    {
        super(atlas, BOUNDS, board.getPlay().getStage(), "id_title");
        this.board = board;
        float centerX = SolitaireGame.Companion.getCardWidth() / 2.0F;

        SpriteActor titleSprite = new SpriteActor(atlas.b("infotitle"));
        titleSprite.configure(SolitaireGame.Companion.getCardWidth() / 2.0F, BOUNDS.getTop() - 3.5F, 17.0F, 1, 1);

        SpriteActor labelSprite = new SpriteActor(atlas.b("infover"));
        // Each element below the title is placed from the m() value of a sprite above it, so
        // moving one shifts the ones under it.
        labelSprite.configure(SolitaireGame.Companion.getCardWidth() / 2.0F, titleSprite.getSprite().m() - 2.0F, 5.9500003F, 1, 1);
        this.verSprite = labelSprite.getSprite();


        TextureQuadActor separator = new TextureQuadActor(atlas.c("wind_separator"));
        separator.addRegion(BOUNDS.x + 2.0F, this.verSprite.m() - 1.5F - 0.25F, BOUNDS.width - 4.0F, 0.2F);

        SpriteActor byLabel = new SpriteActor(atlas.b("infoby"));
        byLabel.configure(SolitaireGame.Companion.getCardWidth() / 2.0F, this.verSprite.m() - 3.0F, 7.5F, 1, 4);

        this.shareBtn = new IconButton(atlas, "sharebtn");
        this.shareBtn.place(centerX, byLabel.getSprite().m() - 3.25F, 1.21F, 0.15F, 1, 4);


        this.shareBtn.setBackground(atlas.a("fdlg_btnbg"), 2.0F, 15.0F, 3.5F);
        addActors(true, new Drawable[] { titleSprite, labelSprite, separator, byLabel, this.shareBtn });
        addListeners(new InputTarget[] { this.shareBtn });

        this.version = board.getStorage().getVersionName();
        // The font is built only from digits and the dot, so the version name is expected to use
        // just those characters.
        this.font = new TextFont(atlas, "0123456789.", "s");
    }

    @Override
    public void draw(j batch)
    {
        super.draw(batch);
        if (this.firstDraw)
        {
            // The text starts 1.0 past the label's l() + k() value, so it follows the label after
            // the shift below.
            this.textWidth = this.font.draw(batch, this.version, this.verSprite
                    .l() + this.verSprite.k() + 1.0F, this.verSprite
                    .m() + this.verSprite.g() / 2.0F, this.verSprite
                    .g() / 1.1F, 16);
            Log.logFloat("textLength", this.textWidth);
            this.firstDraw = false;

            // Shift the label left so label and version text are centered together
            i label = this.verSprite;
            // The 1.0 gap is added to the measured width and half of the total is taken; a version
            // 6 wide moves the label by 3.5.
            label.a(label.l() - (this.textWidth + 1.0F) / 2.0F);
        }
        else
        {
            this.font.draw(batch, this.version, this.verSprite
                    .l() + this.verSprite.k() + 1.0F, this.verSprite
                    .m() + this.verSprite.g() / 2.0F, this.verSprite
                    .g() / 1.1F, 16);
        }
    }

    @Override
    public void onTouch(InputTarget target, m e)
    {

        if (target == this.shareBtn)
        {
            deactivate();
            this.board.getStorage().getPlatform().shareApp();
        }
    }
}
