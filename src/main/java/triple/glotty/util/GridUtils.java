/*
 * Static helpers for int grids stored as rows of columns. They copy a rectangular block, add a
 * one-cell strip of a color on one side, recolor a connected region breadth-first, and turn a
 * view's stored linear position into a column and row.
 */
package triple.glotty.util;

import android.graphics.Point;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

import triple.glotty.R;

public class GridUtils {

	/**
	 * End bounds are exclusive, so copying columns 2 to 5 of rows 1 to 3 yields an array of 2 rows
	 * by 3 columns.
	 */
	public static int[][] copyRegion(int[][] src, int startX, int endX, int startY, int endY) {
	    int width = endX - startX;
	    int height = endY - startY;

	    int[][] subRegion = new int[height][width];

	    for (int i=0; i<height; i++) {
	    	System.arraycopy(src[i + startY], startX, subRegion[i], 0, width);
	    }

	    return subRegion;
	}
	
	public static int[][] padGrid(int[][] src, int startX, int startY, int padX, int padY, int color) {
		// Optionally pad the grid by 1 column on the left or right
	    int[][] result = new int[src.length + padX][src[0].length + padY];

	    for (int i = 0; i < src.length; i++) {
	        // Each source row is shifted down by startX rows and right by startY columns, which
	        // leaves the padded slot free.
	        System.arraycopy(src[i], 0, result[i + startX], startY, src[i].length);

	        if (padY == 1) {
	        	if (startY == 1) { 
	        		result[i + startX][0] = color;
	        	} else {
	        		result[i + startX][result[i + startX].length - 1] = color;
	        	}
	        }
	    }
	    
	    // Optionally pad the grid by 1 row at the top or bottom
	    if (padX == 1) {
	    	if (startX == 1) {
	    		Arrays.fill(result[0], color);
	    	} else {
	    		Arrays.fill(result[result.length-1], color);
	    	}
	    }

	    return result;
	}
	
	public static void floodFill(int[][] grid, int x, int y, int orig, int col){
		Queue<Point> queue = new LinkedList<Point>();
	    // Work is skipped when the start cell already has the new color. Cells are recolored only
	    // while they still hold orig, so duplicate queue entries do no harm.
	    if(grid[y][x] != col){
	        queue.add(new Point(x, y));
	        int max = 0;
	        while(!queue.isEmpty()){
	            Point p = queue.remove();
	            if(grid[p.y][p.x] == orig){
	                grid[p.y][p.x] = col;
	                if(p.x > 0) queue.add(new Point(p.x-1, p.y));
	                if(p.x + 1 < grid[y].length) queue.add(new Point(p.x+1, p.y));
	                if(p.y > 0) queue.add(new Point(p.x, p.y-1));
	                if(p.y+1 < grid.length) queue.add(new Point(p.x, p.y+1));
	            }
	            max = queue.size() > max ? queue.size(): max;
	        }
	    }
	}
	
	public static Point getTagPosition(ImageView imageView, int w) {
		Point p = new Point();
		int position = (Integer) imageView.getTag(R.string.position_tag_key);
		int x = 0;
		int y = 0;
		
		// With w = 5, position 12 gives y = 2 and x = 12 % 10 = 2, while positions below w stay in
		// row 0.
		if (position > w-1) {
			y = (int) Math.floor(position/w);
			x = position%(w*y);
		} else if (position > 0) {
			x = position;
		}
		p.x = x;
		p.y = y;
		return p;
	}
}
