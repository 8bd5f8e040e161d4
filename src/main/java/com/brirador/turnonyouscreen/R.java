package com.brirador.turnonyouscreen;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int oval=0x7f020001;
        public static final int quick_ic=0x7f020002;
    }
    public static final class id {
        public static final int about=0x7f070029;
        public static final int backImage=0x7f070000;
        public static final int backImageChoose=0x7f070008;
        public static final int backLayout=0x7f070010;
        public static final int backSelect=0x7f070002;
        public static final int color1=0x7f070001;
        public static final int color2=0x7f070004;
        public static final int createQuick=0x7f070028;
        public static final int dateFormat=0x7f070009;
        public static final int fontImage=0x7f070003;
        public static final int fontRadio1=0x7f07000a;
        public static final int fontRadio2=0x7f07000b;
        public static final int fontSelect=0x7f070005;
        public static final int fontText=0x7f07000c;
        public static final int gravityRadio1=0x7f07000d;
        public static final int gravityRadio2=0x7f07000e;
        public static final int gravityRadio3=0x7f07000f;
        public static final int isDate=0x7f070020;
        public static final int isImageBack=0x7f070006;
        public static final int isLocked=0x7f07001f;
        public static final int isMilitary=0x7f070021;
        public static final int isMove=0x7f070018;
        public static final int mainLayout=0x7f070011;
        public static final int moveTime=0x7f070027;
        public static final int preImage=0x7f070007;
        public static final int setColor=0x7f070024;
        public static final int setDateFormat=0x7f070026;
        public static final int setFont=0x7f070025;
        public static final int setLayout=0x7f070022;
        public static final int setMoveTime=0x7f070019;
        public static final int size=0x7f07001a;
        public static final int size1=0x7f07001d;
        public static final int size2=0x7f07001e;
        public static final int size3=0x7f07001b;
        public static final int size4=0x7f07001c;
        public static final int sizeMenu=0x7f070023;
        public static final int someGridView=0x7f070017;
        public static final int text=0x7f070012;
        public static final int text1=0x7f070015;
        public static final int text2=0x7f070016;
        public static final int text3=0x7f070013;
        public static final int text4=0x7f070014;
    }
    public static final class layout {
        public static final int color=0x7f030000;
        public static final int date=0x7f030001;
        public static final int font=0x7f030002;
        public static final int gravity=0x7f030003;
        public static final int main=0x7f030004;
        public static final int mdcolor=0x7f030005;
        public static final int move=0x7f030006;
        public static final int size=0x7f030007;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
