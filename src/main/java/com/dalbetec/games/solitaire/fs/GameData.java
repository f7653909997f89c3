/*
 * Serializable record for one game: the card order string, a variant number, a move count, a key
 * and several counters. Setters fill it (MetaData.pickGame sets order, ver, moves and ikey) and
 * getters read it back. isValid is its only check, and toString prints all eight fields for
 * logging.
 */
package com.dalbetec.games.solitaire.fs;

import core.Log;

import java.io.Serializable;

public class GameData implements Serializable{
	private static final long serialVersionUID = 1L;
	private String ikey,order,origin;
	private int index,moves,score,totalmoves,ver;

	/**
	 * Fails on a null order or one under 28 characters; checkFull raises the minimum to 52. For
	 * example, a 40-character order passes with checkFull false and fails with it true. Each
	 * failure is logged before false is returned.
	 */
	public boolean isValid(boolean checkFull) {
		if(order == null || order.length()<28 || (checkFull && order.length()<52)) {
			Log.log("invalid gamedata!...");
			return false;
		}		
		return true;
	}


	public String getIkey() {
		return ikey;
	}

	public int getIndex() {
		return index;
	}

	public int getMoves() {
		return moves;
	}

	public String getOrder() {
		return order;
	}

	public String getOrigin() {
		return origin;
	}

	public int getScore() {
		return score;
	}


	public int getTotalmoves() {
		return totalmoves;
	}


	public int getVer() {
		return ver;
	}


	public void setIkey(String ikey) {
		this.ikey = ikey;
	}


	public void setIndex(int index) {
		this.index = index;
	}


	public void setMoves(int moves) {
		this.moves = moves;
	}


	public void setOrder(String order) {
		this.order = order;
	}


	public void setOrigin(String origin) {
		this.origin = origin;
	}


	public void setScore(int score) {
		this.score = score;
	}


	public void setTotalmoves(int totalmoves) {
		this.totalmoves = totalmoves;
	}


	public void setVer(int ver) {
		this.ver = ver;
	}

    @Override
    public String toString() {
        return "GameData(ikey:"+ikey+",index:"+index+",moves:"+moves+",order:"+order+
                ",origin:"+origin+",score:"+score+",totalMoves:"+totalmoves+
                ",version:"+ver+")";
    }
}
