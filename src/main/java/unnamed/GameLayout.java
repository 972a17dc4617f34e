/*
 * Holds screen geometry and UI state for the quiz's OpenGL screens: positions and rectangles
 * measured on a 720x1280 base and multiplied by scale, raw resource ids for icons, and Sprite
 * quads sized to match. Field initializers run top to bottom when an instance is built, so every
 * scaled array is computed once from scale as it stands then (1.0). Changing scale afterwards
 * moves nothing. The constructor then sets the mutable state to its starting values, with
 * selection indexes at -1, hints and panels hidden, and one Sprite per drawn element.
 */
package unnamed;

public final class GameLayout
{
    // scale factor applied to the base 720x1280 layout
    float scale = 1.0f;
    /**
     * Each entry is an {x, y} pair; the four slots step 108 units apart in y (711, 819, 927,
     * 1035).
     */
    public final int[][] slotPositionsTop = {
            {
              (int)(24 * scale), (int)(711 * scale)
            }, {
              (int)(24 * scale), (int)(819 * scale)
            }, {
              (int)(24 * scale), (int)(927 * scale)
            }, {
              (int)(24 * scale), (int)(1035 * scale)
            }
    };
    /**
     * Read as {width, height}; bulbSize, checkSize and badgeSize below use the same order.
     */
    public final int[] optionSize = {
            (int)(660 * scale), (int)(100 * scale)
    };
    public final int[] bulbSize = {
            (int)(56 * scale), (int)(70 * scale)
    };
    public final int[] checkSize = {
            (int)(61 * scale), (int)(32 * scale)
    };
    public final int[] badgeSize = {
            (int)(76 * scale), (int)(61 * scale)
    };
    /**
     * Four-int rects here and below read as {x, y, width, height}, since their last two values
     * match the sprites built in the constructor; e.g. the avatar at 575,556 spans 144x144, the
     * size of avatarSprite.
     */
    public final int[] avatarRect = {
            (int)(575 * scale), (int)(556 * scale), (int)(144 * scale), (int)(144 * scale)
    };
    public final int[] titlePosition = {
            (int)(70 * scale), (int)(232 * scale)
    };
    final int slotCount = 6;
    /**
     * Resource ids are plain ints and are not scaled.
     */
    final int slotIconRes = 2130837514;
    final int optionIconRes[] = {
            2130837567, 2130837568, 2130837569, 2130837570
    };
    /**
     * levelCount sizes levelUnlocked and levelSprites, while levelIconRes, levelButtonRects and
     * starCounts each hold six entries by hand, so all of them must change together.
     */
    final int levelCount = 6;
    final int levelIconRes[] = {
            2130837706, 2130837707, 2130837708, 2130837709, 2130837710, 2130837711
    };
    /**
     * Sizes choiceSelected; choiceRects holds three rects to match.
     */
    final int choiceCount = 3;
    final int menuIconRes[] = {
            2130837574, 2130837700, 2130837516, 2130837560
    };
    final int wideButtonIconRes = 2130837508;
    final int wideButtonPressedRes = 2130837509;
    final int soundOnIconRes = 2130837705;
    final int soundOffIconRes = 2130837704;
    final int starIconRes[] = {
            2130837712, 2130837713, 2130837714
    };
    /**
     * One star count per level index; values run 0 to 3, and indexes 3 to 5 all give 3.
     */
    final int[] starCounts = {0, 1, 2, 3, 3, 3};
    /**
     * Assigned in the constructor from scaled ints and stored as float; at scale 1 they are 140
     * and 1200.
     */
    final float panelWidth;
    final float panelHeight;
    /**
     * The left and right icon rects share y 269 and a 140x140 size and differ only in x (45 versus
     * 382).
     */
    final int iconRectLeft[] = {
            (int)(45 * scale), (int)(269 * scale), (int)(140 * scale), (int)(140 * scale)
    };
    final int iconRectRight[] = {
            (int)(382 * scale), (int)(269 * scale), (int)(140 * scale), (int)(140 * scale)
    };
    final int[] smallButtonRect = {
            (int)(563 * scale), (int)(1032 * scale), (int)(100 * scale), (int)(90 * scale)
    };
    final int[] leftArrowRect = {
            (int)(7 * scale), (int)(1077 * scale), (int)(64 * scale), (int)(54 * scale)
    };
    final int[] rightArrowRect = {
            (int)(7 * scale), (int)(113 * scale), (int)(64 * scale), (int)(54 * scale)
    };
    final int dialogRect[] = {
            (int)(66 * scale), (int)(0 * scale), (int)(592 * scale), (int)(336 * scale)
    };
    final int dialogCenterX = (int)(372 * scale);
    /**
     * -(int)(9 * scale) truncates before negating, so at scale 1.5 the y is -13.
     */
    final int quitButtonRect[] = {
            (int)(462 * scale), -(int)(9 * scale), (int)(188 * scale), (int)(188 * scale)
    };
    final int retryButtonRect[] = {
            (int)(540 * scale), (int)(0 * scale), (int)(180 * scale), (int)(92 * scale)
    };
    final int hudOffset[] = {
            (int)(45 * scale), (int)(83 * scale)
    };
    final int scoreOffset[] = {
            (int)(240 * scale), (int)(133 * scale)
    };
    final int buttonOffset[] = {
            (int)(93 * scale), (int)(133 * scale)
    };
    final int logoOffset[] = {
            (int)(43 * scale), (int)(114 * scale)
    };
    /**
     * Set in the constructor from the same 103 base as headerSprite's height.
     */
    final int headerHeight;
    /**
     * Indexed by level, but the rows are not in y order: index 1 has y 360, index 0 has 465,
     * indexes 3 to 5 have 570, 675 and 780, and index 2 has 885.
     */
    final int[][] levelButtonRects = {
            {
              (int)(114 * scale), (int)(465 * scale), (int)(512 * scale), (int)(136 * scale)
            }, {
              (int)(114 * scale), (int)(360 * scale), (int)(512 * scale), (int)(136 * scale)
            }, {
              (int)(114 * scale), (int)(885 * scale), (int)(512 * scale), (int)(136 * scale)
            }, {
              (int)(114 * scale), (int)(570 * scale), (int)(512 * scale), (int)(136 * scale)
            }, {
              (int)(114 * scale), (int)(675 * scale), (int)(512 * scale), (int)(136 * scale)
            }, {
              (int)(114 * scale), (int)(780 * scale), (int)(512 * scale), (int)(136 * scale)
            }
    };
    /**
     * The three choice rects sit at y 357, 521 and 683 with the same x and size as the level
     * buttons, so the 512x136 wide button sprites fit either set.
     */
    final int[][] choiceRects = {
            {
              (int)(114 * scale), (int)(357 * scale), (int)(512 * scale), (int)(136 * scale)
            }, {
              (int)(114 * scale), (int)(521 * scale), (int)(512 * scale), (int)(136 * scale)
            }, {
              (int)(114 * scale), (int)(683 * scale), (int)(512 * scale), (int)(136 * scale)
            }
    };
    /**
     * Same x as slotPositionsTop, with each y 17 units higher; e.g. 711 becomes 728.
     */
    public final int[][] slotPositionsBottom = {
            {
              (int)(24 * scale), (int)(728 * scale)
            }, {
              (int)(24 * scale), (int)(836 * scale)
            }, {
              (int)(24 * scale), (int)(944 * scale)
            }, {
              (int)(24 * scale), (int)(1052 * scale)
            }
    };
    float scroll;
    boolean showHint;
    boolean[] levelUnlocked;
    boolean[] choiceSelected;
    /**
     * Both start at -1 in the constructor, a value outside every array index.
     */
    int selectedIndex;
    int hoveredIndex;
    boolean hintVisible;
    boolean[] optionPressed;
    boolean avatarVisible;
    boolean bottomPanelVisible;
    long startTime;
    boolean leftIconPressed;
    boolean rightIconPressed;
    int frameIndex;
    Sprite[] optionSprites;
    Sprite[] levelSprites;
    Sprite[] starSprites;
    Sprite bottomPanelSprite;
    Sprite iconSprite;
    Sprite avatarSprite;
    Sprite bigPanelSprite;
    Sprite dialogSprite;
    Sprite headerSprite;
    Sprite smallButtonSprite;
    Sprite smallButtonPressedSprite;
    Sprite wideButtonSprite;
    Sprite wideButtonPressedSprite;
    Sprite backgroundSprite;
    Sprite titleSprite;
    Sprite subtitleSprite;
    Sprite mainPanelSprite;
    Sprite leftArrowSprite;
    Sprite rightArrowSprite;
    Sprite answerSprite;
    Sprite answerPressedSprite;
    Sprite answerCorrectSprite;
    Sprite answerWrongSprite;
    Sprite closeSprite;
    Sprite closeSpritePressed;

    /**
     * Runs after the field initializers, so scale is already 1.0 here. Sprite sizes use the same
     * base times scale, except closeSprite and closeSpritePressed, which are fixed at 100x100.
     * Sprite pads each texture to a power of two; e.g. answerSprite's 660x140 gets 1024x256, and
     * about 0.64 by 0.55 of it is sampled.
     */
    public GameLayout()
    {
        this.scroll = 0.0f;
        this.backgroundSprite = new Sprite((int)(720 * scale ), (int)(1280 * scale));
        this.smallButtonSprite = new Sprite((int)(100 * scale), (int)(90 * scale));
        this.smallButtonPressedSprite = new Sprite((int)(100 * scale), (int)(90 * scale));
        this.showHint = false;
        this.levelUnlocked = new boolean[this.levelCount];
        this.wideButtonSprite = new Sprite((int)(512 * scale), (int)(136 * scale));
        this.wideButtonPressedSprite = new Sprite((int)(512 * scale), (int)(136 * scale));
        this.choiceSelected = new boolean[this.choiceCount];
        this.panelWidth = (int)(140 * scale);
        this.panelHeight = (int)(1200 * scale);
        this.dialogSprite = new Sprite((int) (592 * scale), (int)(336 * scale));
        this.headerSprite = new Sprite((int)(720 * scale), (int)(103 * scale));
        this.selectedIndex = -1;
        this.hoveredIndex = -1;
        this.starSprites = new Sprite[3];
        this.hintVisible = false;
        this.levelSprites = new Sprite[this.levelCount];
        this.leftArrowSprite = new Sprite((int)(58 * scale), (int)(48 * scale));
        this.rightArrowSprite = new Sprite((int)(58 * scale), (int)(48 * scale));
        this.headerHeight = (int)(103 * scale);
        this.answerSprite = new Sprite((int)(660 * scale), (int)(140 * scale));
        this.answerPressedSprite = new Sprite((int)(660 * scale), (int)(140 * scale));
        this.answerCorrectSprite = new Sprite((int)(660 * scale), (int)(140 * scale));
        this.answerWrongSprite = new Sprite((int)(660 * scale), (int)(140 * scale));
        // Four entries each, matching the four optionIconRes ids.
        this.optionPressed = new boolean[4];
        this.optionSprites = new Sprite[4];
        this.bigPanelSprite = new Sprite((int)(555 * scale), (int)(706 * scale));
        this.avatarSprite = new Sprite((int)(144 * scale), (int)(144 * scale));
        this.avatarVisible = false;
        this.bottomPanelSprite = new Sprite((int)(720 * scale), (int)(623 * scale));
        this.bottomPanelVisible = false;
        this.startTime = 0L;
        this.iconSprite = new Sprite((int)(140 * scale), (int)(140 * scale));
        this.leftIconPressed = false;
        this.rightIconPressed = false;
        this.mainPanelSprite = new Sprite((int)(572 * scale), (int)(434 * scale));
        this.frameIndex = 0;
        this.titleSprite = new Sprite((int)(386 * scale), (int)(108 * scale));
        this.subtitleSprite = new Sprite((int)(487 * scale), (int)(144 * scale));
        this.closeSprite = new Sprite(100, 100);
        this.closeSpritePressed = new Sprite(100, 100);
    }
}
