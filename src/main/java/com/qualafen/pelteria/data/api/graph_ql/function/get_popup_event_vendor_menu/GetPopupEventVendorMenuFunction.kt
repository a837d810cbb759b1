/*
 * Builds the getPopupEventVendorMenu GraphQL field text for a vendor's menu. The query nests
 * vendorMenu, then menuGroups, then items, then selectionGroups, with each level spliced in by its
 * own helper. Each item carries its price and tax fields and a subsidy block. Each selection group
 * nests a defaultSelection and its options, and both of these share one field list from
 * itemCoreFields.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_popup_event_vendor_menu

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetPopupEventVendorMenuFunction : IGraphQLFunction {
    override fun buildQuery() =
        "getPopupEventVendorMenu(input:\$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
            "}\n" +
            vendorMenuSelection() +
        "}\n"

    private fun vendorMenuSelection() =
        "vendorMenu {\n" +
            "eventVendorId\n" +
            "hidePrices\n" +
            menuGroupSelection() +
        "}\n"

    private fun menuGroupSelection() =
        "menuGroups {\n" +
            "position\n" +
            "name\n" +
            "isCustom\n" +
            itemSelection() +
        "}\n"

    /**
     * The item fields mix scalars with two nested blocks: subsidy sits after the tax fields, and
     * selectionGroups follows selectionGroupPositions. Each block closes itself, so the following
     * scalar lines stay at the item level.
     */
    private fun itemSelection() =
        "items {\n" +
            "id\n" +
            "description\n" +
            "image\n" +
            "isCustom\n" +
            "name\n" +
            "otherTaxCents\n" +
            "preTaxPriceCents\n" +
            "postTaxPriceCents\n" +
            "salesTaxCents\n" +
            subsidySelection() +
            "showOnMenu\n" +
            "available\n" +
            "selectionGroupPositions\n" +
            selectionGroupSelection() +
            "availableInPersonOnly\n" +
            "disallowWriteIn\n" +
        "}\n"

    /**
     * id, the itemPositions, min and max selection counts, namePublic and showOnPos belong to the
     * group itself. defaultSelection and options are spliced in as nested blocks.
     */
    private fun selectionGroupSelection() =
        "selectionGroups { \n" +
            "id\n" +
            defaultSelectionFields() +
            "itemPositions\n" +
            "maxSelections\n" +
            "minSelections\n" +
            "namePublic\n" +
            optionSelection() +
            "showOnPos\n" +
        "}\n"

    /**
     * defaultSelection and options both wrap itemCoreFields in their own braces, so they always
     * request identical fields.
     */
    private fun defaultSelectionFields() =
        "defaultSelection { \n" +
            itemCoreFields() +
        "}\n"

    private fun optionSelection() =
        "options { \n" +
            itemCoreFields() +
        "}\n"

    /**
     * Returns bare field lines with no surrounding braces, so it is valid only inside a block
     * opened by its caller. Any field added here appears under both defaultSelection and options.
     */
    private fun itemCoreFields() =
            "pelteriaBarcodeNumber\n" +
            "id\n" +
            "available\n" +
            "image\n" +
            "namePublic\n" +
            "otherTaxCents\n" +
            "postTaxPriceCents\n" +
            "preTaxPriceCents\n" +
            "salesTaxCents\n" +
            "showOnPos\n" +
            "upc\n"

    /**
     * subsidy returns the post-subsidy pre-tax and post-tax amounts plus a rules block giving each
     * rule's name, redeemableCents and versionId.
     */
    private fun subsidySelection() =
        "subsidy { \n" +
            "postSubsidyPostTaxCents\n" +
            "postSubsidyPreTaxCents\n" +
            "rules {\n" +
                "name\n" +
                "redeemableCents\n" +
                "versionId\n" +
            "}\n" +
        "}\n"
}
