package unnamed;

/**
 * Screen geometry, resource ids and UI state for the game, laid out on a 720x1280 base.
 */
public final class GameLayout
{
    // scale factor applied to the base 720x1280 layout
    float scale = 1.0f;
    /**
     * Four {x, y} slot origins stepping 108 units apart: 711, 819, 927, 1035.
     */
    public final int[][] slotPositionsTop = {
            {
              (int)((float)24 * scale), (int)((float)711 * scale)
            }, {
              (int)((float)24 * scale), (int)((float)819 * scale)
            }, {
              (int)((float)24 * scale), (int)((float)927 * scale)
            }, {
              (int)((float)24 * scale), (int)((float)1035 * scale)
            }
    };
    public final int[] optionSize = {
            (int)((float)660 * scale), (int)((float)100 * scale)
    };
    public final int[] bulbSize = {
            (int)((float)56 * scale), (int)((float)70 * scale)
    };
    public final int[] checkSize = {
            (int)((float)61 * scale), (int)((float)32 * scale)
    };
    public final int[] badgeSize = {
            (int)((float)76 * scale), (int)((float)61 * scale)
    };
    /**
     * Rects here are {x, y, width, height}; the avatar is a 144x144 square at (575, 556).
     */
    public final int[] avatarRect = {
            (int)((float)575 * scale), (int)((float)556 * scale), (int)((float)144 * scale), (int)((float)144 * scale)
    };
    public final int[] titlePosition = {
            (int)((float)70 * scale), (int)((float)232 * scale)
    };
    final int slotCount = 6;
    /**
     * Drawable resource ids held as raw integers; they must match the generated resource table of
     * this build.
     */
    final int slotIconRes = 2130837514;
    /**
     * One icon per answer option; length 4 matches optionPressed and optionSprites.
     */
    final int optionIconRes[] = {
            2130837567, 2130837568, 2130837569, 2130837570
    };
    final int levelCount = 6;
    /**
     * One icon per level; length must equal levelCount (6).
     */
    final int levelIconRes[] = {
            2130837706, 2130837707, 2130837708, 2130837709, 2130837710, 2130837711
    };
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
     * Stars shown per level index: levels 0 to 2 give 0, 1, 2 and the rest cap at 3, one less than
     * starIconRes' three entries plus zero.
     */
    final int[] starCounts = {0, 1, 2, 3, 3, 3};
    final float panelWidth;
    final float panelHeight;
    final int iconRectLeft[] = {
            (int)((float)45 * scale), (int)((float)269 * scale), (int)((float)140 * scale), (int)((float)140 * scale)
    };
    final int iconRectRight[] = {
            (int)((float)382 * scale), (int)((float)269 * scale), (int)((float)140 * scale), (int)((float)140 * scale)
    };
    final int[] smallButtonRect = {
            (int)((float)563 * scale), (int)((float)1032 * scale), (int)((float)100 * scale), (int)((float)90 * scale)
    };
    final int[] leftArrowRect = {
            (int)((float)7 * scale), (int)((float)1077 * scale), (int)((float)64 * scale), (int)((float)54 * scale)
    };
    /**
     * Same size as the left arrow; only the y origin differs (113 against 1077).
     */
    final int[] rightArrowRect = {
            (int)((float)7 * scale), (int)((float)113 * scale), (int)((float)64 * scale), (int)((float)54 * scale)
    };
    final int dialogRect[] = {
            (int)((float)66 * scale), (int)((float)0 * scale), (int)((float)592 * scale), (int)((float)336 * scale)
    };
    final int dialogCenterX = (int)((float)372 * scale);
    final int quitButtonRect[] = {
            (int)((float)462 * scale), -(int)((float)9 * scale), (int)((float)188 * scale), (int)((float)188 * scale)
    };
    final int retryButtonRect[] = {
            (int)((float)540 * scale), (int)((float)0 * scale), (int)((float)180 * scale), (int)((float)92 * scale)
    };
    final int hudOffset[] = {
            (int)((float)45 * scale), (int)((float)83 * scale)
    };
    final int scoreOffset[] = {
            (int)((float)240 * scale), (int)((float)133 * scale)
    };
    final int buttonOffset[] = {
            (int)((float)93 * scale), (int)((float)133 * scale)
    };
    final int logoOffset[] = {
            (int)((float)43 * scale), (int)((float)114 * scale)
    };
    final int headerHeight;
    /**
     * Six level buttons, one per levelCount entry, each 512x136; y values are not in array order,
     * so index does not follow screen position.
     */
    final int[][] levelButtonRects = {
            {
              (int)((float)114 * scale), (int)((float)465 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }, {
              (int)((float)114 * scale), (int)((float)360 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }, {
              (int)((float)114 * scale), (int)((float)885 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }, {
              (int)((float)114 * scale), (int)((float)570 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }, {
              (int)((float)114 * scale), (int)((float)675 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }, {
              (int)((float)114 * scale), (int)((float)780 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }
    };
    /**
     * Three choice buttons of 512x136, one per choiceCount entry, about 164 units apart
     * vertically.
     */
    final int[][] choiceRects = {
            {
              (int)((float)114 * scale), (int)((float)357 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }, {
              (int)((float)114 * scale), (int)((float)521 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }, {
              (int)((float)114 * scale), (int)((float)683 * scale), (int)((float)512 * scale), (int)((float)136 * scale)
            }
    };
    /**
     * Same x as slotPositionsTop with every y 17 units lower, e.g. 711 becomes 728.
     */
    public final int[][] slotPositionsBottom = {
            {
              (int)((float)24 * scale), (int)((float)728 * scale)
            }, {
              (int)((float)24 * scale), (int)((float)836 * scale)
            }, {
              (int)((float)24 * scale), (int)((float)944 * scale)
            }, {
              (int)((float)24 * scale), (int)((float)1052 * scale)
            }
    };
    float scroll;
    boolean showHint;
    boolean[] levelUnlocked;
    boolean[] choiceSelected;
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
     * Sprites are sized here but get no texture until loadTexture is called on the GL thread.
     */
    public GameLayout()
    {
        this.scroll = 0.0f;
        this.backgroundSprite = new Sprite((int)(720 * scale ), (int)(1280 * scale));
        this.smallButtonSprite = new Sprite((int)((float)100 * scale), (int)((float)90 * scale));
        this.smallButtonPressedSprite = new Sprite((int)((float)100 * scale), (int)((float)90 * scale));
        this.showHint = false;
        this.levelUnlocked = new boolean[this.levelCount];
        this.wideButtonSprite = new Sprite((int)((float)512 * scale), (int)((float)136 * scale));
        this.wideButtonPressedSprite = new Sprite((int)((float)512 * scale), (int)((float)136 * scale));
        this.choiceSelected = new boolean[this.choiceCount];
        // The cast truncates first, so the stored float is always a whole number of pixels.
        this.panelWidth = (int)((float)140 * scale);
        this.panelHeight = (int)((float)1200 * scale);
        this.dialogSprite = new Sprite((int) ((float)592 * scale), (int)((float)336 * scale));
        this.headerSprite = new Sprite((int)((float)720 * scale), (int)((float)103 * scale));
        // -1 means no index is selected or hovered.
        this.selectedIndex = -1;
        this.hoveredIndex = -1;
        this.starSprites = new Sprite[3];
        this.hintVisible = false;
        this.levelSprites = new Sprite[this.levelCount];
        this.leftArrowSprite = new Sprite((int)((float)58 * scale), (int)((float)48 * scale));
        this.rightArrowSprite = new Sprite((int)((float)58 * scale), (int)((float)48 * scale));
        this.headerHeight = (int)((float)103 * scale);
        this.answerSprite = new Sprite((int)((float)660 * scale), (int)((float)140 * scale));
        this.answerPressedSprite = new Sprite((int)((float)660 * scale), (int)((float)140 * scale));
        this.answerCorrectSprite = new Sprite((int)((float)660 * scale), (int)((float)140 * scale));
        this.answerWrongSprite = new Sprite((int)((float)660 * scale), (int)((float)140 * scale));
        this.optionPressed = new boolean[4];
        this.optionSprites = new Sprite[4];
        this.bigPanelSprite = new Sprite((int)(555 * scale), (int)(706 * scale));
        this.avatarSprite = new Sprite((int)((float)144 * scale), (int)((float)144 * scale));
        this.avatarVisible = false;
        this.bottomPanelSprite = new Sprite((int)((float)720 * scale), (int)((float)623 * scale));
        this.bottomPanelVisible = false;
        this.startTime = 0L;
        this.iconSprite = new Sprite((int)((float)140 * scale), (int)((float)140 * scale));
        this.leftIconPressed = false;
        this.rightIconPressed = false;
        this.mainPanelSprite = new Sprite((int)((float)572 * scale), (int)((float)434 * scale));
        this.frameIndex = 0;
        this.titleSprite = new Sprite((int)((float)386 * scale), (int)((float)108 * scale));
        this.subtitleSprite = new Sprite((int)((float)487 * scale), (int)((float)144 * scale));
        // Left unscaled at 100x100, unlike the other sprites.
        this.closeSprite = new Sprite(100, 100);
        this.closeSpritePressed = new Sprite(100, 100);
    }
}
