/*
 * Returns one full name picked at random from a fixed table of 102 entries.
 */
package com.bralevo.shop.mobile.classroom.activity;

public class Name {

    /**
     * Each entry is a first and last name joined by one space; the trailing comma after the last
     * entry is allowed in a Java array initializer and adds no element.
     */
    private static final String[] NAMES = {

            "Janet Jacome", "Jone Jeppesen", "Randy Renaud", "Consuelo Cremer",
            "Josette Jeffries", "Alona Alex", "Loraine Leos", "Marylouise Mccallister",
            "Caitlyn Costa", "Carolee Coatney", "Gracie Greig", "Bonny Bohr",
            "Pasquale Pirkle", "Cleotilde Critchlow", "Janay Jeppesen", "So Stager",
            "Neida Narron", "Kristyn Knebel", "Magali Meissner", "Jennie Jakes",
            "Maryalice Monterrosa", "Quiana Quackenbush", "Kenya Kerwin", "Jacquelin Jagger",
            "Margit Melchor", "Sheron Steck", "Lloyd Losada", "Broderick Bockelman",
            "Soila Sigler", "Alicia Aigner", "Gena Glaspie", "Adolfo Ash",
            "Myrtice Marsch", "Miles Moberg", "Lyndia Lurry", "Erwin Enloe",
            "Serita Salisbury", "Devorah Davey", "Ilda Isley", "Frederic Fullam",
            "Jovita Janke", "Ricarda Roseman", "Loise Lieb", "Sharyn Solano",
            "Tamera Twellman", "Hwa Hale", "Shirlene Smoak", "Hee Halton",
            "Sam Sarris", "Melanie Mojica", "Shawanna Spero", "Jannet Jan",
            "Jeniffer Jarman", "Socorro Spiegel", "Joellen Jarrell", "Jonas Junge",
            "Reginia Russi", "Karissa Krikorian", "Genia Gentner", "Jane Jefferies",
            "Ashton Atchley", "Anisha Agosta", "Shyla Sayler", "Isaac Iverson",
            "Veola Vensel", "Keith Kadlec", "Leola Lickteig", "Faith Frasher",
            "Juliana Johanson", "Elena Espitia", "Loretta Lechuga", "Chia Crutchfield",
            "Velma Vandeusen", "Izetta Ingram", "Clelia Cosper", "Raven Resler",
            "Tambra Tarleton", "Anika Aguon", "Josiah Jeong", "Myra Marden",
            "Christian Coelho", "Keely Karner", "Maria Macauley", "Valencia Vitello",
            "Donte Deerman", "Corrin Coate", "Francine Farraj", "Sharen Silvestre",
            "Yvette Yanni", "Cheryle Columbia", "Melynda Mcquaig", "Helena Hanger",
            "Arthur Acklin", "Melania Malik", "Elise Edds", "Jesica Jarvis",
            "Werner Woltz", "Odell Ospina", "Assunta Artz", "Lani Lamer",
            "Tracey Tinajero", "Daina Dan",

    };

    public static String get() {
        // Data.RANDOM.nextInt is bounded by NAMES.length, so the index stays inside the table
        // however many entries are added or removed, and any entry can come back on any call, the
        // same one included.
        return NAMES[Data.RANDOM.nextInt(NAMES.length)];
    }

}
