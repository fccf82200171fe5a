/*
 * Names three reward states: NONE, REWARDED and EXPIRED.
 */
package com.cydaren.ads

enum class RewardStatus {
	NONE,
	REWARDED,
	EXPIRED
}
