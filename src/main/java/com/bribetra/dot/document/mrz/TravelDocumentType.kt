package com.bribetra.dot.document.mrz

/**
 * Constant which represent one of the three supported type of travel documents.
 *
 * @property countOfLines specify count of lines in machine readable zone
 * @property countOfCharactersInLine specify count of characters in one line.
 */
enum class TravelDocumentType(
    val countOfLines:Int,
    val countOfCharactersInLine:Int
){
    TD1(3,30),TD2(2, 36),TD3(2,44);

    /**
     * match format
     *
     * @param lines
     * @return true if count of lines and length of the first line match this type
     */
    internal fun matchFormat(lines:List<String>): Boolean{
        // Size is checked first, so lines[0] exists: every type has two or more lines.
        if(lines.size != countOfLines) return false
        // Later lines are not checked, so lines of 30, 29 and 30 characters still match TD1.
        return lines[0].length == countOfCharactersInLine
    }
}
