/*
 * Holds one card game's deck order and column layout, sized by a numeric game type. configure must
 * run first: it replaces state with a new GameSettings, sets the counts, and allocates deckOrder
 * plus an array of columns whose CardColumn entries start null and must be filled by the caller.
 * shuffleDeck then permutes deckOrder. dealCards deals its first columnHeight × columnCount cards
 * row by row across the columns. The remaining tail is the reserve, which getReserve copies and
 * dealReserve adds onto one column.
 */
package unnamed;

import java.util.Random;

public class GameBoard {

	/**
	 * Replaced by a fresh instance on each configure call, so any turn, emptyColumn and slot
	 * values set before are dropped.
	 */
	public GameSettings state;

	protected int variant;
	protected int gameType;
	protected int deckCount;
	protected int columnCount;
	protected int reserveCount;
	protected int cardCount;
	protected int columnHeight;
	protected int[] deckOrder;
	public int[] columnLengths;
	public CardColumn[] columns;

	
	/**
	 * Creates and shuffles deck appropriate for this game.
	 */
	public void shuffleDeck() {
		Random random = new Random();
		// order from 0 to (deck_size - 1)
		for (int k = 0; k < cardCount; ++k)
			deckOrder[k] = k;
		// shuffle with 400 random swaps
		for (int k = 0; k < 40 * 10; ++k) {
			// Only swaps are made, so deckOrder stays a permutation of 0..cardCount-1, and a pair
			// with rand1 == rand2 changes nothing. With cardCount 0, as after configure with an
			// unlisted type, nextInt throws IllegalArgumentException.
			int rand1 = random.nextInt(cardCount);
			int rand2 = random.nextInt(cardCount);
			int temp = deckOrder[rand1];
			deckOrder[rand1] = deckOrder[rand2];
			deckOrder[rand2] = temp;
		}

		random = null;
	}

	// deal the initial layout or shuffled cards.
	public void dealCards() {
		// Card k lands in column k % columnCount at row k / columnCount. For type 6 that deals
		// deckOrder[0..99] as 25 rows of 4, leaving positions 100..107. The column that receives
		// card id 0 is stored in state.emptyColumn; if card 0 is in the reserve, emptyColumn keeps
		// its default 0.
		int k = 0;
		for (int i = 0; i < columnHeight; ++i) {
			for (int j = 0; j < columnCount; ++j) {
				columns[j].addCard(deckOrder[k]);
				if (deckOrder[k] == 0) {
					state.emptyColumn = j;
				}
				++k;
			}
		}

	}

	// clear the columns while dealing cards.
	public void clearColumns() {
		for (int i = 0; i < columnCount; ++i) {
			// Reset on every pass, which has the same effect as setting it once.
			state.turn = 0;
			columns[i].refresh();
		}
	}

	
    //deal the reserve cards
    public int[] dealReserve(int index) //发出牌堆里剩余的牌
    {
        int handIndex = 0;
        // Shadows the field, so the reserve size comes from the layout rather than the configured
        // reserveCount. It is 0 for type 0 (52 - 13*4), giving an empty array.
        int reserveCount = cardCount - columnHeight*columnCount;//reserveCount = 108 - 25 *4 = 8
        int handcards[] = new int[reserveCount];
        for(int i = (cardCount - reserveCount); i < cardCount; i++)
        {
        	// index is 1-based, so index 1 targets columns[0].
        	columns[index - 1].addCard(deckOrder[i]);
            handcards[handIndex] = deckOrder[i];
            handIndex++;
        }
	state.turn = 0;
        columns[index - 1].refresh();
        return handcards;
    }
    
	/**
	 * Returns the configured value, which can differ from what dealReserve deals: type 2 stores 6
	 * here while 108 - 25*4 gives 8 cards. Type 6 never assigns it and keeps the value from the
	 * previous configure.
	 */
	public int getReserveCount() { 
		return reserveCount;
	}
	
	public int getColumnCount() {
		return columnCount;
	}
	
	public int getDeckCount() {
		return deckCount;
	}
	
	public int getVariant() {
		return variant;
	}
	
	public int getColumnCards(int index) {
		return columns[index].getCardCount();
	}
	
	/**
	 * Configures the current game with respect to deck settings.
	 * Creates a new instance of GameSettings.
	 *
	 */
	public void configure(int gameType) {
		// These locals collect the settings; only the assignments to the fields below make them
		// visible to other methods.
		int columnCount = 0;
		int cardCount = 0;
		int columnHeight = 0;
		int reserveCount = 0;
		int deckCount = 0;
		variant = 0;
		
		if (state != null) {
			state = null;
		}
		
		state = new GameSettings();
		
		// All three slots start enabled; types 12, 1 and 2 then turn some of them off.
		for(int i = 0; i < 3; i++) {
			state.enabledSlots[i] = true;
		}
			
		// Type 6 returns early, leaving reserveCount and columnLengths as an earlier configure
		// left them and all slots enabled.
		if (gameType == 6) {
			columnCount = 4;
			cardCount = 108;
			columnHeight = 25;
			deckCount =2;
			variant = 6;
			this.columnCount = columnCount;
			this.gameType = gameType;
			this.cardCount = cardCount;
			this.deckCount = deckCount;
			this.columnHeight = columnHeight;
			// initialize arrays
			if (deckOrder != null)
				deckOrder = null;

			deckOrder = new int[this.cardCount];

			columns = new CardColumn[this.columnCount];
			
			return;
		}		

		// One-deck types 5, 4 and 3 use 2, 3 and 4 columns of height 2, dealing 4, 6 or 8 of the
		// 52 cards. An unlisted type leaves every count at 0.
		if (gameType == 5)
			columnCount = 2;
		else if (gameType == 4)
			columnCount = 3;
		else if (gameType == 3)
			columnCount = 4;

		// standard deck settings, all games of 1 deck use the same settings
		if (gameType == 5 ||
		    gameType == 4 ||
		    gameType == 3) {
			cardCount = 52;
			columnHeight = 2;
			reserveCount = 0;
			deckCount = 1;
			variant = 0;
		}
		
		if (gameType == 0) {
			columnCount = 4;
			cardCount = 52;
			columnHeight = 13;
			reserveCount= 3;
			deckCount = 1;		
		}
		
		if (gameType == 12) {
			state.enabledSlots[0] = false;
			state.enabledSlots[2] = false;
			columnCount = 4;
			cardCount = 52;
			columnHeight = 13;
			reserveCount= 3;
			deckCount = 1;		
		}
			
		if (gameType == 11) {
			columnCount = 4;
			cardCount = 28;
			columnHeight = 5;
			reserveCount= 3;
			deckCount = 1;
		}

		if (gameType == 1) {
			state.enabledSlots[1] = false;
			columnCount = 3;
			cardCount = 54;
			columnHeight = 17;
			reserveCount = 3;
			deckCount = 1;
			variant = 4;
		}		
		
		if (gameType == 2) {
			state.enabledSlots[1] = false;
			columnCount = 4;
			cardCount = 108;
			columnHeight = 25;
			reserveCount = 6;
			deckCount = 2;
			variant = 6;
			
		}
		
		this.columnCount = columnCount;
		this.gameType = gameType;
		this.cardCount = cardCount;
		this.deckCount = deckCount;
		this.reserveCount = reserveCount;
		this.columnHeight = columnHeight;
		// initialize arrays
		if (deckOrder != null)
			deckOrder = null;

		deckOrder = new int[this.cardCount];
		if (columnLengths != null)
			columnLengths = null;

		columnLengths = new int[this.columnCount];

		for (int i = 0; i < this.columnCount; ++i) {
			columnLengths[i] = 0;
		}

		// Entries start null; CardColumn objects must be assigned before dealing, clearing or
		// dealing the reserve.
		columns = new CardColumn[this.columnCount];
	}
	
	public int[] getReserve() {
		int handIndex = 0;
        // Same tail as dealReserve, copied without adding cards to any column.
        int reserveCount = cardCount - columnHeight*columnCount;
		int handcards[] = new int[reserveCount];
		for(int i = (cardCount - reserveCount); i < cardCount; i++)
        {
            handcards[handIndex] = deckOrder[i];
            handIndex++;
        }
		return handcards;
	}
	
	
	/**
	 * Holds only what setColumnLength stored; it is not derived from the CardColumn objects.
	 */
	public int getColumnLength(int index) {
		return columnLengths[index];
	}
	
	public void setColumnLength(int index, int size) {
		columnLengths[index] = size;
	}
	public int getGameType(){
		return gameType;
	}
	
	
}
