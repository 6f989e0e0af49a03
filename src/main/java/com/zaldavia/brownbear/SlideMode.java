/*
 * Directions read by BearAnimator; Stop gets no drift and no relocation, and diagonals mix two
 * sides.
 */
package com.zaldavia.brownbear;

public enum SlideMode
{
	Stop,
	Top,
	Bottom,
	Left,
	Right,
	LeftBottom,
	RightBottom,
	LeftTop,
	RightTop;
}
