package app.ui.component;

import net.dorlevan.VTCommonActivity;

/**
 * A card: a panel of components (as the carousel's cards are built, see
 * app.ui.carousel.CardAdapter).
 */
public class CardComponent extends ChildComponent {

    public CardComponent(VTCommonActivity activity) {
        super(activity);
    }
}
