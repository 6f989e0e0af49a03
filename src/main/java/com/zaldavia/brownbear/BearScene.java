/*
 * Holds one scene's texture, group, actor array and regions; the constructor sets only texture and
 * group, so actors stays null until assigned.
 */
package com.zaldavia.brownbear;

import com.badlogic.gdx.graphics.g2d.s;

public final class BearScene
{
	com.badlogic.gdx.f.a.b.b[] actors;
	s[] regions = null;
	s region = null;
	com.badlogic.gdx.graphics.n texture = null;
	com.badlogic.gdx.f.a.e group;
	
	public BearScene (com.badlogic.gdx.graphics.n texture, com.badlogic.gdx.f.a.e group)
	{		
		this.texture = texture;
		this.group = group;
	}
}
