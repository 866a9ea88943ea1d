/*
 * Groups three SkinCategory option lists; as a plain class, equality is by identity.
 */
package com.meltatec.arch.user.entity

class UserBeautyType(
    val skinToneList: List<SkinCategory>,
    val skinTypeList: List<SkinCategory>,
    val skinProblemList: List<SkinCategory>
)
