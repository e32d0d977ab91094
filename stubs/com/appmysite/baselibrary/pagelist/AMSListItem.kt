// Stands in for the base library com.appmysite.baselibrary, which no registry serves: what its
// list views show of an item.
package com.appmysite.baselibrary.pagelist

interface AMSListItem {
    val title: String
}
