/*
 * Runs the fill logic of a 20 by 36 grid. BoardCell touches call select, which grows the shared
 * selection path from a border or filled cell across open cells, and completeRegion closes the
 * path when it reaches another such cell. Closing marks the path filled. Then relabel splits the
 * open area that the path cut into connected regions and fills each region holding no hit cell,
 * raising filledCount and the percent sent to the listener.
 */
package com.seltebex.movingball.manager;

import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.seltebex.movingball.game.UnionNode;
import com.seltebex.movingball.listener.LevelListener;
import com.seltebex.movingball.scene3.GameScene;
import com.seltebex.movingball.brick.Brick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.c.e.a.a_2;

/**
 * The board is fixed size with many cells that can be hit some represent
 * bricks and others represent background The board contains a selection to
 * store selected bricks
 * */
public class GameBoard {

	int rows;
	int columns;
	/**
	 * Indexed [row][column]; rows step 20 units vertically and columns 20 units horizontally.
	 */
	Brick[][] cells;
	/**
	 * Runs parallel to cells: 0 on the border, 1 on completed path cells, and a region number on
	 * open cells, which relabel rewrites.
	 */
	private int[][] labels;
	List selection; // store BoardCell

	public GameBoard(GameScene scene, org.andengine.opengl.d.e vertexBufferManager,
			org.andengine.d.a.a.e physicsWorld) {
		rows = 20;
		columns = 36;
		cells = new Brick[rows][columns];
		labels = new int[rows][columns];
		this.selection = new SelectionList(this);
		this.lastCell = Pair.create(-1, -1);

		// initialize board. Tag brick is 2, background is 0
		for (int x = 0, i = 50; x < rows; i = i + 20, x++) {
			// Column 35 sits at 50 + 35 * 20 = 750 and row 19 at 50 + 19 * 20 = 430.
			for (int y = 0, j = 50; y < columns; j = j + 20, y++) {
				cells[x][y] = new BoardCell(this, j, i, vertexBufferManager, physicsWorld);
				cells[x][y].setGridPosition(new Pair(x, y));
				
				// These four coordinates are exactly row 0, row 19, column 0 and column 35. That
				// gives a one-cell border of 108 cells around 18 * 34 = 612 open cells.
				if (j == 50 || j == 750 || i == 50 || i == 430) {
					cells[x][y].setType(0);
					labels[x][y] = 0;
				} else {
					cells[x][y].setType(2);
					labels[x][y] = 2;
				}
				scene.a(cells[x][y]);
			}
		}
		this.boardLayer = new BoardLayer(this, ResourcesManager.getInstance().brickAtlas.a(), rows * columns, vertexBufferManager);
		this.boardLayer.c(-10.0F, -10.0F);
		scene.b(boardLayer);
	}

	/**
	 * Returns the provisional labels, taken from arrCC, of the cell in the previous row and the
	 * cell in the previous column when their original label is currentID. The list is sorted so
	 * index 0 is the smallest. Reading i-1 and j-1 relies on no cell labeled currentID lying in
	 * row 0 or column 0, which hold label 0.
	 */
	private List collectNeighbors(int[][] arrCC, int currentID, int i, int j) {
		List distinctLabels = new ArrayList();
		int leftLabel = labels[i-1][j];
		int rightLabel = labels[i][j-1];
		
		if (leftLabel == currentID)
			distinctLabels.add(arrCC[i - 1][j]);
		if (rightLabel == currentID)
			distinctLabels.add(arrCC[i][j - 1]);

		Collections.sort(distinctLabels);
		return distinctLabels;
	}

	/**
	 * Two-pass connected-component labeling over the cells labeled currentID, joining cells that
	 * share a row or column edge. The first pass gives provisional labels and merges touching ones
	 * through UnionNode. The second pass resolves roots and fills the regions with no hit cell.
	 */
	private void relabel(int currentID) {
		int label = 0;
		SparseArray<UnionNode> nodeList = new SparseArray<UnionNode>();
		int[][] arrCC = this.copyGrid(this.labels, rows, columns);
		// On the first call after construction or reset, numbering starts at currentID. Later
		// calls start above maxLabel, so new regions never reuse a root label stored earlier.
		if(this.labelCounter == -1){
			this.labelCounter = currentID;
		} else {
			this.labelCounter = this.maxLabel + 1;
		}

		List distinctLabels = null;
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (labels[i][j] == currentID) {
					distinctLabels = collectNeighbors(arrCC, currentID, i, j);
					// A U-shaped region first met as two arms labeled 3 and 4 gets both arms
					// joined once a cell touches each of them.
					if (!distinctLabels.isEmpty()) {
						label = ((UnionNode) nodeList.get((Integer) distinctLabels
								.get(0))).findRoot().getValue();

						for (Integer neighbor : (List<Integer>) distinctLabels) {
							UnionNode neighborNode = nodeList.get(neighbor);
							UnionNode labelNode = nodeList.get(label);
							neighborNode.union(labelNode);
						}
					} else {
						// With no matching neighbor, a new provisional label starts with its own
						// UnionNode.
						label = this.labelCounter;
						nodeList.put(this.labelCounter, new UnionNode(this.labelCounter));
						this.labelCounter++;
					}

					arrCC[i][j] = label;
				}
			}
		}
		
		/*
		 * Resolve each cell to its root label. Regions that contain a hit
		 * cell are not filled.
		 */
		Set disLabels = new HashSet();// labels that are distinct
		Set correctLabels = new HashSet();
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (labels[i][j] == currentID) {
					arrCC[i][j] = nodeList.get(arrCC[i][j]).findRoot().getValue();
					// maxLabel keeps the largest root so the next call can number above it.
					if(this.maxLabel < arrCC[i][j])
						this.maxLabel = arrCC[i][j];
					disLabels.add(arrCC[i][j]);
					if (cells[i][j].isHit())
						correctLabels.add(arrCC[i][j]);
				}
			}
		}

		// Cells outside region currentID were copied unchanged into arrCC, so only this region's
		// labels change.
		labels = this.copyGrid(arrCC, rows, columns);
		for (Integer i : (Set<Integer>) correctLabels) {
			disLabels.remove(i);
		}
		if (!disLabels.isEmpty()){
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < columns; j++) {
					// Filled cells change type to 1 but keep their region's root in labels.
					if (disLabels.contains(labels[i][j])) {
						cells[i][j].setType(1);
						filledCount++;			
					}
				}
			}
		} else{
			Log.i("MovingBall", "distinct brick lable is EMPTY");
		}
	}

	/**
	 * Clones each row, so writes to the copy leave the source unchanged.
	 */
	private int[][] copyGrid(int[][] array, int rows, int columns){
		int[][] temp = new int[rows][columns];
		for(int i = 0; i< rows; i++){
			temp[i] = array[i].clone();
		}
		return temp;
	}
	
	/**
	 * Next provisional label for relabel; -1 until the first call after construction or reset.
	 */
	private int labelCounter = -1; 
	private int maxLabel = 0;
	/**
	 * Percent of the 612 open cells that are now filled, rounded down by integer division; for
	 * example, 100 filled cells give 10000 / 612 = 16.
	 */
	public int getFillPercent() {
		return filledCount*100/((rows-2)*(columns-2));
	}
	/**
	 * Counts both the path cells filled in completeRegion and the cells filled by relabel.
	 */
	private int filledCount;

	/**
	 * Grid position of the last touched cell; (-1, -1) means none, so any next touch counts as
	 * new.
	 */
	Pair lastCell;
	/**
	 * Used by completeRegion, onBrickHit and SelectionList.addCell, so setListener has to run
	 * before a path can close or a hit can be reported.
	 */
	LevelListener listener;
	private a_2 boardLayer;

	/**
	 * Gets called each time the touch moves onto another cell.
	 * */
	final void select(Brick cell) {
		
		// A path can only start on a type 0 border cell or a type 1 filled cell.
		if (this.selection.isEmpty()) {
			if(cell.getType() == 0 || cell.getType() == 1)
				this.selection.add(cell);//Object is BoardCell
		} else {
			if(cell.getType() == 0 || cell.getType() == 1){
				// Touching another closed cell while only the start is selected moves the start
				// instead of closing an empty path.
				if(this.selection.size() == 1){
					this.selection.clear();
					this.selection.add(cell);
				} else if (canExtendSelection(cell)) {
					this.selection.add(cell);//Object is BoardCell
					completeRegion();
				}
			} else {
				// Open type 2 cells extend the path only when adjacent to its last cell; cells of
				// other types are ignored.
				if(cell.getType() == 2 && canExtendSelection(cell)){
					this.selection.add(cell);
				}
			}
			
		}
	}

	private boolean canExtendSelection(Brick newCell) {
		// A cell already selected cuts the selection back to it.
		// Otherwise the cell must touch the last selected cell.
		if (this.selection.contains(newCell)) {
			int index = this.selection.indexOf(newCell);
			// Removal goes through SelectionList.removeCell, so each dropped type 2 cell is passed
			// to b(0).
			while (this.selection.size() > index+1) {
				this.selection.remove(index+1);
			}
			return false;
		}

		Pair cell = ((Brick) this.selection.get(this.selection.size() - 1))
				.getGridPosition();
		Pair newCellPosition = newCell.getGridPosition();
		
		// With the last cell at (3, 4), the cell (4, 5) gives steps 1 and 1 and is accepted, so
		// diagonal moves count. The cell (3, 6) gives a column step of 2 and drops the whole path.
		int rowStep = Math.abs(((Integer) cell.first).intValue()
				- ((Integer) newCellPosition.first).intValue());
		int columnStep = Math.abs(((Integer) cell.second).intValue()
				- ((Integer) newCellPosition.second).intValue());
		
		if ((rowStep == 0 || rowStep == 1) && (columnStep == 0 || columnStep == 1)) {
			return true;
		} else {
			this.selection.clear();
			return false;
		}
	}

	/**
	 * The first and last selected cells are the closed endpoints; only the cells between them are
	 * filled.
	 */
	private void completeRegion() {
		Pair pair = ((Brick)selection.get(1)).getGridPosition();
		// The region id must be read before the loop overwrites the path labels with 1. relabel
		// then splits that region along the new path.
		int curId = labels[(Integer)pair.first][(Integer)pair.second];
		
		for(int i = 1; i < selection.size() - 1;i++){
			Brick cell = (Brick)selection.get(i);
			pair = cell.getGridPosition();
			cell.setType(1);
			labels[(Integer)pair.first][(Integer)pair.second] = 1;
			filledCount++;
		}
		relabel(curId);
		// The path cells are type 1 by now, so clear only empties the list and resets lastCell.
		this.selection.clear();
		listener.onAreaFilled(this.getFillPercent());
		Log.i("MovingBall", "FINISH HANDLE MATRIX");
	}

	public void setListener(LevelListener listener) {
		this.listener = listener;
	}

	/**
	 * A ball hitting an open cell of the path being drawn breaks the path and costs a turn.
	 */
	public void onBrickHit(Brick brick) {
		if (brick.getType() == 2
				&& this.selection.contains(brick)) {
			this.selection.clear();
			listener.onTurnLost();
		}
	}

	/**
	 * Returns every non-border cell to open type 2 with label 2 and no hit, as after construction,
	 * and restarts label numbering.
	 */
	public void reset() {
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (cells[i][j].getType() != 0) {
					if (cells[i][j].getType() == 1) {
						cells[i][j].setType(2);
					}
					labels[i][j] = 2;
					cells[i][j].setHit(false);
				}
			}
		}
		this.labelCounter = -1;
		this.maxLabel = 0;
		this.filledCount = 0;
		this.selection.clear();
		this.lastCell = Pair.create(-1, -1);
	}

	/**
	 * Unlike reset, this touches every cell including the border and leaves types and labels as
	 * they are.
	 */
	public void resetCells() {
		for(int i = 0; i < rows; i++){
			for(int j = 0; j < columns; j++){
				cells[i][j].e();
				cells[i][j].recreateBody();
			}
		}
		this.selection.clear();
	}
}
