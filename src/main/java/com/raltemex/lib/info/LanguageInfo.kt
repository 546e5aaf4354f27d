package com.raltemex.lib.info

/**
 * Provider of language info.
 */
abstract class LanguageInfo{

    /**
     *  Language code of the app.
     */
    abstract val language: String

}
