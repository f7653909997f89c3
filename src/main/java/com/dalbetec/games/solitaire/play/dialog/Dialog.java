/*
 * Builds a modal panel from nine-patch and sprite actors: a blocker over unlockedBounds, the body
 * over bounds, and a 4-unit title bar and close button along its top edge. An InputRouter takes
 * every touch and consumes unhandled ones. Touches outside the body and title bar call onCancel,
 * the close button calls onClose, and any other registered target goes to onTouch. Subclasses add
 * actors and targets through addActors and addListeners and override onTouch; both close paths
 * deactivate by default.
 */
package com.dalbetec.games.solitaire.play.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.Array;
import com.dalbetec.games.solitaire.SolitaireGame;
import actor.ContainerActor;
import actor.Drawable;
import actor.NinePatchActor;
import actor.SpriteActor;
import app.geom.Rect;
import input.InputEventAdapter;
import input.InputRouter;
import input.InputTarget;
import input.TouchAdapter;
import lib.base.app.kit.ui.IconButton;

public class Dialog extends ContainerActor
{
    Rect bounds;
    NinePatchActor body;
    NinePatchActor closeBg;
    NinePatchActor titleBar;
    IconButton closeBtn;
    SpriteActor title;
    d_2 separator;
    public InputRouter input;

    public Dialog(TextureAtlas atlas, Rect bounds, Rect unlockedBounds, String titleSprite)
    {
        this.bounds = bounds;


        NinePatchActor blocker = new NinePatchActor(atlas.a("overlay"), 1.0F, unlockedBounds);
        this.body = new NinePatchActor(atlas.a("fdlgbody"), 1.0F, bounds);
        this.titleBar = new NinePatchActor(atlas.a("fdlgtitlebar"), 1.0F, bounds.x, bounds.getTop() - 0.01F, bounds.width, 4.0F, 16, 2);

        this.title = new SpriteActor(atlas.b(titleSprite));
        this.title.configureChained(SolitaireGame.Companion.getCardWidth() / 2.0F, this.titleBar.getDimension().getCenterY(), 1.3F, 1, 1);

        this.closeBg = new NinePatchActor(atlas.a("fdlgclosebg"), 1.0F, bounds.getRight() - 4.0F, bounds.getTop() - 0.01F, 4.0F, 4.0F, 16, 2);

        this.closeBtn = new IconButton(atlas, "fdlg_closebtn");
        this.closeBtn.place(bounds.getRight() - 2.0F, bounds.getTop() + 2.0F, 1.2718601F, 0.25F, 1, 1);



        this.closeBtn.setSize(4.0F, 4.0F);

        this.input = new InputRouter(this);
        this.input.setConsumeUnhandled(true);
        // Touches outside the dialog and its title bar cancel it
        Rect outerBounds = new Rect();
        bounds.copyTo(outerBounds);
        // The extra 4 covers the title bar, which is drawn from bounds.getTop() with height 4; a
        // 23.5-high body gets a 27.5-high touch area.
        outerBounds.setHeight(bounds.height + 4.0F);
        this.input.setBounds(outerBounds, new TouchAdapter()
        {
            @Override
            public void touchUp(m e)
            {
                Dialog.this.onCancel();
            }
        });
        this.input.setListener(new InputEventAdapter()
        {
            @Override
            public void onTouchUp(InputTarget t, m e)
            {
                // The close button is tested first, so onTouch never receives it.
                if (t == Dialog.this.closeBtn)
                {
                    Dialog.this.onClose();
                }
                else
                {
                    Dialog.this.onTouch(t, e);
                }
            }
        });
        addActors(true, new Drawable[] { blocker, this.body, this.titleBar, this.title, this.closeBg, this.closeBtn });
        // Registering the close button with the router is what lets the listener above receive its
        // touch-ups.
        this.input.addHandler(this.closeBtn);
        // Kept for addSeparators, which subclasses call after construction.
        this.separator = atlas.a("fdlg_sep2");
    }

    /**
     * Adds a separator line above each option and one below the last option.
     */
    public void addSeparators(OptionGroup option)
    {
        Array<?> buttons = option.getItems();
        // With no items there is no last option to measure from, so no lines are added.
        if (buttons.size == 0)
        {
            return;
        }
        float[] yPosList = new float[buttons.size + 1];
        for (int i = 0; i < buttons.size; i++)
        {
            // Items are cast to OptionButton, and their getTop values become the line positions.
            yPosList[i] = ((OptionButton) buttons.get(i)).getTop();
        }
        // The extra line sits one 3.15 row below the last option; six options topped at T down to
        // T-15.75 give seven lines from T to T-18.9.
        yPosList[buttons.size] = (yPosList[(buttons.size - 1)] - 3.15F);
        for (float yPos : yPosList)
        {
            addActors(true, new Drawable[] { new NinePatchActor(this.separator, 0.6F, this.bounds.x, yPos, this.bounds.width, 0.2F, 16, 2) });
        }
    }

    protected void onClose()
    {
        deactivate();
    }

    public void onCancel()
    {
        deactivate();
    }

    public void onTouch(InputTarget target, m e)
    {
    }

    public void addActors(boolean sort, Drawable... actors)
    {
        getGroup().addActors(sort, actors);
    }

    public void addListeners(InputTarget... list)
    {
        this.input.addHandlers(list);
    }

    public <T extends InputTarget> void addListenerList(Array<T> list)
    {
        this.input.addAllHandlers(list);
    }
}
