// Stand-in for baoyz's swipemenulistview (not served): SwipeMenuCreator builds the menu of each row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
