package com.raltemex.app.data

class DeepLinkParser {


  fun parse(url: String): String? {
    var data: String? = null
    // The prefix check is case-sensitive.
    if (url.startsWith("streamapp://")) {
    }
    return data
  }

  companion object {
  }
}
