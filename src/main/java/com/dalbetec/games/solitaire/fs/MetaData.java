/*
 * Metadata for the draw-one or draw-three game set: level range, per-level game counts as CSV, a
 * total count and the number of games stored per data file. load must run before pickGame.
 * pickGame draws one game uniformly over a level range, maps it to a file and line, reads that
 * line and builds a GameData. The count map and the random source are transient, so after
 * deserialization pickGame rebuilds them on first use.
 */
package com.dalbetec.games.solitaire.fs;

import core.Log;
import b.a.a.g;

import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.utils.IntMap;

import java.io.BufferedReader;
import java.io.Serializable;

public class MetaData implements Serializable{	
	
	private int start,end;
	/**
	 * Built lazily from countCSV by loadCounts; it is not rebuilt if countCSV changes later.
	 */
	private transient IntMap<Integer> countsByIndex;
	private transient RandomXS128 random;
	private int totalcount;
	private String countCSV;
    private boolean drawThree;
    /**
     * Games per data file; it turns a within-level index into file and line numbers.
     */
    int fileSize;
	
	public MetaData(boolean drawThree) {
		countCSV = "";
		this.drawThree = drawThree;
		random = new RandomXS128();
	}
	
	/**
	 * Entry i of the CSV is the game count for level start+i, so with start 3 and "10,20" level 3
	 * maps to 10 and level 4 to 20. An empty CSV yields an empty map.
	 */
	private void loadCounts() {
		countsByIndex = new IntMap<Integer>();
		String[] xs = getCountCSV().equals("")?new String[]{}:getCountCSV().split(",");
		for(int i = 0; i<xs.length; i++) {
			countsByIndex.put(getStart()+i, Integer.valueOf(xs[i]));
		}
	}
	
	public void load() {
		try {
			BufferedReader br = new BufferedReader(g.e.b("ngd/gd"+(drawThree?"3/":"1/")+"md.gd").reader());
			String[] header = br.readLine().split(",");
			start = Integer.valueOf(header[0]);
			end = Integer.valueOf(header[1]);
			countCSV = br.readLine();
			totalcount = Integer.valueOf(br.readLine());
            // The fourth line is optional; without it fileSize falls back to 500.
            if(br.ready()){
                fileSize = Integer.valueOf(br.readLine());
            } else {
                fileSize = 500;
            }
			Log.logObjects("metadata-",(drawThree?"3(":"1("),start,",",end,")",countCSV);
			br.close();
		} catch (Exception e) {
			// Any read or parse failure is logged, and fields already read keep their new values.
			Log.reportError(e, "pg-l");
		}
	}

	public String getCountCSV() {
		return countCSV;
	}


	public int getEnd() {
		return end;
	}


	public int getStart() {
		return start;
	}


	public int getTotalcount() {
		return totalcount;
	}


	public void setCountCSV(String countCSV) {
		this.countCSV = countCSV;
	}


	public void setEnd(int end) {
		this.end = end;
	}


	public void setStart(int start) {
		this.start = start;
	}


	public void setTotalcount(int totalcount) {
		this.totalcount = totalcount;
	}
	

	public GameData pickGame(int levelFrom, int levelTo) {
		GameData data =null;
		try {
			if(countsByIndex == null) {
				loadCounts();
			}
			int totalGames = 0;
			for(int i = levelFrom; i<= levelTo; i++) {
				// Levels missing from the map count as zero games.
				totalGames += countsByIndex.get(i,0);
			}
			Log.logInt("totalGames", totalGames);
			if(random==null) random = new RandomXS128();
			// A zero total makes nextInt throw, so the catch logs it and the method returns null.
			int pick = random.nextInt(totalGames);
			Log.logInt("random gameIndex", pick);
			int sum = 0;
			GameLocation gp = null;
			for(int lv = levelFrom; lv<=levelTo; lv++) {
				int levg = countsByIndex.get(lv, 0);
				if(pick-sum < levg) {
					int ps = pick - sum;
					gp = new GameLocation(lv, ps/fileSize, ps%fileSize);
					break;
				} else {
					sum += levg;
				}
			}	
			Log.logObjects("gp;",gp);
			//reading
			BufferedReader br = new BufferedReader(g.e.b("ngd/gd"+(drawThree?"3/":"1/")+gp.fileName()).reader());
			// Skips the lines before the wanted one; the line read next is split into order and
			// version.
			for(int i=0;i<gp.line; i++) {
				br.readLine();
			}
			String[] line = br.readLine().split(",");
			data = new GameData();
			data.setOrder(line[0]);
			data.setVer(Integer.valueOf(line[1]));
			// The move count is set to the level number (group).
			data.setMoves(gp.group);
			data.setIkey(gp.gameKey()+"i"+data.getVer());
			br.close();
			return data;
		} catch (Exception e) {
			Log.reportError(e, "md-2");
		}
		return null;
	}

	/**
	 * Inner, not static, because gameKey reads the enclosing fileSize.
	 */
	public class GameLocation {
		public GameLocation(int group, int file, int line) {
			this.file = file;
			this.group = group;
			this.line = line;
		}
		public int file,group,line;

		public String fileName() {
			return group+"f"+file+".gd";
		}
		
		public String gameKey() {
            // file*fileSize+line gives back the game's index within its level, the ps computed in
            // pickGame.
            return (group)+"i"+(file*fileSize+line);
		}
        @Override
        public String toString(){
            return fileName()+",line:"+line;
        }
	}
}
