package com.sybase.central.editor;

import java.util.ListResourceBundle;

/**
 * The Japanese version of the editor resource bundle.
 * 
 */
public class SCEditorResourceBundle_ja extends ListResourceBundle {
    /**
     * Supplies the key/value table that ListResourceBundle uses for handleGetObject and getKeys.
     * The "_ja" suffix in the class name lets ResourceBundle.getBundle choose this class for a
     * Japanese locale when it is asked for the base name SCEditorResourceBundle.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than building a new one on each call.
        // ListResourceBundle reads the pairs into its own lookup map the first time a key is
        // requested and then uses that map.
        return contents;
    }

    static final Object[][] contents = {
            {"Page: ", "ページ : "},//    $NON-NLS-1$ $NON-NLS-2$
            {" Column: ", " カラム : "}, 
            
//    $NON-NLS-1$ $NON-NLS-2$
            {"Line: ", "行 : "},    //  $NON-NLS-1$ $NON-NLS-2$
            {"READ ONLY", "読み込み専用"}, //    $NON-NLS-1$ $NON-NLS-2$

            {"Find in Files 1", "ファイルから検索 1"},   //$NON-NLS-1$ $NON-NLS-2$
            {"Find in Files 2", "ファイルから検索 2"},   //$NON-NLS-1$ $NON-NLS-2$
            {"Results", "結果"},  //      $NON-NLS-1$ $NON-NLS-2$
            {"File", "ファイル(&F)"},    //  $NON-NLS-1$ $NON-NLS-2$
            {"New...", "新規(&N)..."},   //  $NON-NLS-1$ $NON-NLS-2$
            {"newTip", "新規"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Create a new document", "新しいドキュメントを作成します"},
//    $NON-NLS-1$ $NON-NLS-2$
            {"Open...", "開く(&O)..."}, //    $NON-NLS-1$ $NON-NLS-2$
            {"openTip", "開く"}, //    $NON-NLS-1$ $NON-NLS-2$
            {"Open an existing document", "既存のドキュメントを開きます"},
//    $NON-NLS-1$ $NON-NLS-2$
            {"Close", "閉じる(&C)"}, //   $NON-NLS-1$ $NON-NLS-2$
            {"closeTip", "閉じる"}, //    $NON-NLS-1$ $NON-NLS-2$
            {"Close document", "ドキュメントを閉じます"},    //  $NON-NLS-1$ $NON-NLS-2$
            {"Save", "保存(&S)"},    // $NON-NLS-1$ $NON-NLS-2$
            {"saveTip", "保存"}, // $NON-NLS-1$ $NON-NLS-2$

            {"saveTitle", "保存"},   // $NON-NLS-1$ $NON-NLS-2$
            {"Saves the document", "ドキュメントを保存します"},
//     $NON-NLS-1$ $NON-NLS-2$
            {"Save File As...", "名前を付けて保存(&A)..."}, 
//    $NON-NLS-1$ $NON-NLS-2$
            {"saveFileAsTip", "名前を付けて保存"},  // $NON-NLS-1$ $NON-NLS-2$
            {"saveFileAsTitle", "名前を付けて保存"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Saves the document with a new name", 
"ドキュメントに新しい名前を付けて保存します"},
    // $NON-NLS-1$ $NON-NLS-2$
            {"Save All", "すべて保存(&L)"},  //  $NON-NLS-1$ $NON-NLS-2$
            {"saveAllTip", "すべて保存"},    // $NON-NLS-1$ $NON-NLS-2$
            {"Save all documents", "すべてのドキュメントを保存します"},
//    $NON-NLS-1$ $NON-NLS-2$
            {"Recent Files", "最近使ったファイル"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Empty", "なし"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Print...", "印刷(&P)..."}, //   $NON-NLS-1$ $NON-NLS-2$
            {"printTip", "印刷"}, //   $NON-NLS-1$ $NON-NLS-2$
            {"Print this document", "このドキュメントを印刷します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Exit", "終了(&X)"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"exitTip", "終了"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Quit this editor session", 
"エディターセッションを終了します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Edit", "編集(&E)"},    //      $NON-NLS-1$ $NON-NLS-2$
            {"Undo", "元に戻す(&U)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"undoTip", "元に戻す"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Undo last change", "最後の変更を元に戻します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Redo", "やり直し(&R)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"redoTip", "やり直し"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Redo last change", "最後の変更をやり直します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Cut", "切り取り(&T)"}, //      $NON-NLS-1$ $NON-NLS-2$
            {"cutTip", "切り取り"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Cut selected text", 
"選択したテキストを切り取ります"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Copy", "コピー(&C)"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"copyTip", "コピー"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Copy selected text to clipboard", 
"選択したテキストをクリップボードにコピーします"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Paste", "貼り付け(&P)"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"pasteTip", "貼り付け"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Paste clipboard contents to selected area", 
"クリップボードの内容を選択範囲に貼り付けます"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Delete", "削除(&D)"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"deleteTip", "削除"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Delete selected text", 
"選択したテキストを削除します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"SelectAll", "すべて選択(&A)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"selectAllTip", "すべて選択"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Select the entire document", "ドキュメント全体を選択します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"GoToMenu", "移動(&G)..."},     // $NON-NLS-1$ $NON-NLS-2$
            {"goToMenuTip", "指定行まで移動"}, //    $NON-NLS-1$ $NON-NLS-2$
            {"Go to specified line", 
"指定した行まで移動します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Advanced", "詳細(&V)"},    //      $NON-NLS-1$ $NON-NLS-2$
            {"IndentLeftMenu", "行インデントの減少(&D)"}, 
//  $NON-NLS-1$ $NON-NLS-2$
            {"IndentLeftMenuTip", "選択した行を左に移動"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"IndentLeftMenuLongDesc", 
"選択した行を左に移動します"}, 
//  $NON-NLS-1$ $NON-NLS-2$
            {"IndentRightMenu", "行インデントの増加(&I)"}, 
 // $NON-NLS-1$ $NON-NLS-2$
            {"IndentRightMenuTip", "選択した行を右に移動"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"IndentRightMenuLongDesc", 
"選択した行を右に移動します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"AddRemoveDoubleDashCommentMenu", 
"二重ハイフンコメントの追加／削除(&H)"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"AddRemoveDoubleDashCommentMenuTip", 
"二重ハイフンのコメントの追加または削除"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"AddRemoveDoubleDashCommentMenuLongDesc", 
"二重ハイフンのコメントを追加または削除します"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"AddRemoveDoubleSlashCommentMenu", 
"二重スラッシュコメントの追加／削除(&S)"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"AddRemoveDoubleSlashCommentMenuTip", 
"二重スラッシュのコメントの追加または削除"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"AddRemoveDoubleSlashCommentMenuLongDesc", 
"二重スラッシュのコメントを追加または削除します"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Search", "検索(&S)"}, //    $NON-NLS-1$ $NON-NLS-2$
            {"Find/Replace...", "検索／置換(&F)..."}, //  $NON-NLS-1$ $NON-NLS-2$
            {"findReplaceTip", "検索／置換"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Find/replace text in document", 
"ドキュメント内のテキストを検索／置換します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Find Next", "次を検索(&X)"},   //  $NON-NLS-1$ $NON-NLS-2$
            {"findNextTip", "次を検索"},  //    $NON-NLS-1$ $NON-NLS-2$
            {"Finds next occurrence of specified text", 
"次を検索します"}, 
//     $NON-NLS-1$ $NON-NLS-2$
            {"Find In Files", "ファイルから検索(&I)"},   //$NON-NLS-1$ $NON-NLS-2$
            {"findInFilesTip", "ファイルから検索"},  //$NON-NLS-1$ $NON-NLS-2$
            {"Searches for text in files", 
"ファイルからテキストを検索します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Tools", "ツール(&T)"},   //   $NON-NLS-1$ $NON-NLS-2$
            {"Customize...", "オプション(&O)..."}, //  $NON-NLS-1$ $NON-NLS-2$
            {"customizeTip", "オプション"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Customize..._Mac", "ユーザー設定..."}, //  $NON-NLS-1$ $NON-NLS-2$
            {"customizeTip_Mac", "ユーザー設定"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Customize the editors settings", 
"エディター設定をカスタマイズします"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Window", "ウィンドウ(&W)"}, //   $NON-NLS-1$ $NON-NLS-2$
            {"CloseWindow", "閉じる(&O)"},   //   $NON-NLS-1$ $NON-NLS-2$
            {"closeWindowTip", "ウィンドウを閉じる"}, //$NON-NLS-1$ $NON-NLS-2$
            {"Closes the window", 
"ウィンドウを閉じます"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Close All", "すべて閉じる(&L)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"closeAllWindowsTip", "すべて閉じる"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Closes all open windows", 
"開いているウィンドウをすべて閉じます"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Next", "次へ(&X)"},    //      $NON-NLS-1$ $NON-NLS-2$
            {"nextWindowTip", "次へ"},    // $NON-NLS-1$ $NON-NLS-2$
            {"Activates the next window", 
"次のウィンドウをアクティブにします"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Previous", "前へ(&V)"},  //     $NON-NLS-1$ $NON-NLS-2$
            {"previousWindowTip", "前へ"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Activates the previous window", 
"前のウィンドウをアクティブにします"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Cascade", "カスケード(&C)"},   // $NON-NLS-1$ $NON-NLS-2$
            {"cascadeWindowsTip", "カスケード"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Arranges the windows as overlapping tiles", 
"ウィンドウを重ねて表示します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Tile Horizontally", "上下に並べて表示(&H)"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"tileWindowsHorizontallyTip", 
"上下に並べて表示"}, 
   //  $NON-NLS-1$ $NON-NLS-2$
            {"Arranges the windows as horizontal, nonoverlapping tiles", 
"ウィンドウを重ねないで上下に並べて表示します"}, 
  // $NON-NLS-1$ $NON-NLS-2$
            {"Tile Vertically", "左右に並べて表示(&V)"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"tileWindowsVerticallyTip", "左右に並べて表示"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Arranges the windows as vertical, nonoverlapping tiles", 
"ウィンドウを重ねないで左右に並べて表示します"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"Windows", "ウィンドウ(&W)"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"windowsTip", "ウィンドウ"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Manages the currently open windows", 
"現在開いているウィンドウを管理します"}, 
  // $NON-NLS-1$ $NON-NLS-2$
            {"List windows", "ウィンドウを一覧表示します"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Help", "ヘルプ(&H)"},    //     $NON-NLS-1$ $NON-NLS-2$
            {"About", "バージョン情報(&A)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"aboutTip", "バージョン情報"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Open", "開く"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"Find/Replace", "検索／置換"},   // $NON-NLS-1$ $NON-NLS-2$
            {"Find:", "検索(&I) :"},    //$NON-NLS-1$ $NON-NLS-2$
            {"Replace:", "置換(&E) :"},    //  $NON-NLS-1$ $NON-NLS-2$
            {"Search Direction", "検索方向"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Up", "上へ(&U)"},    //      $NON-NLS-1$ $NON-NLS-2$
            {"UpTip", 
"現在のカーソル位置から逆方向にドキュメント内を検索します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Down", "下へ(&D)"},  //    $NON-NLS-1$ $NON-NLS-2$
            {"DownTip", 
"現在のカーソル位置から順方向にドキュメント内を検索します"}, 
    //  $NON-NLS-1$ $NON-NLS-2$
            {"Match Case", "大文字と小文字を区別(&M)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"matchCaseTip", 
"検索文字列と大文字／小文字が完全に一致する文字列のみ検索します"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Whole Word", "完全に一致する単語(&W)"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"wholeWordTip", 
"検索文字列と一致し、前後に空白、句読点、行の開始または終わりがある文字列のみを検索します"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Look In Selection", "選択した範囲を検索(&S)"}, 
 // $NON-NLS-1$ $NON-NLS-2$
            {"lookInSelectionTip", 
"選択したテキスト範囲内のみを検索します"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Find", "検索(&F)"},   //   $NON-NLS-1$ $NON-NLS-2$
            {"findTip", "検索を開始します"}, //$NON-NLS-1$ $NON-NLS-2$
            {"findComponent", "検索する文字列"}, //$NON-NLS-1$ $NON-NLS-2$
            {"CancelFind", "キャンセル"}, //$NON-NLS-1$ $NON-NLS-2$
            {"cancelTip", 
"現在の処理を取り消し、ダイアログを閉じます"}, 
   //$NON-NLS-1$ $NON-NLS-2$
            {"Replace", "置換(&R)"}, //     $NON-NLS-1$ $NON-NLS-2$
            {"replaceTip", 
"検索された文字列を、置換フィールド内の文字列に置換します"}, 
 
    // $NON-NLS-1$ $NON-NLS-2$
            {"Replace All", "すべて置換(&A)"},       // $NON-NLS-1$ $NON-NLS-2$
            {"replaceAllTip", 
"ユーザーに確認せずに、検索された文字列すべてを置換フィールド内の文字列に一括置換します"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"replaceComponent", "置換後の文字列"},   // $NON-NLS-1$ $NON-NLS-2$
            {"The search text was not found.  Do you wish "
                    + "to continue searching from the beginning?", 
                    "検索文字列は見つかりませんでした。もう一度先頭から検索を行いますか ?"}, //$NON-NLS-1$ $NON-NLS-2$
            {"The search text was not found.  Do you wish "
                    + "to continue searching from the end?", 
                    "検索文字列は見つかりませんでした。もう一度最後から検索を行いますか ?"}, //$NON-NLS-1$ $NON-NLS-2$
            {"Finished searching.", "検索が終了しました。"}, //  $NON-NLS-1$ $NON-NLS-2$
            {"customizationGroupTitle", "エディター"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Editor", "エディター"},    //     $NON-NLS-1$ $NON-NLS-2$
            {"verticalScrollBar", "垂直スクロールバー(&V)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"verticalScrollBarTip", 
"エディターの垂直スクロールバーを表示します"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"horizontalScrollBar", "水平スクロールバー(&H)"}, //$NON-NLS-1$ $NON-NLS-2$
            {"horizontalScrollBarTip", 
"エディターの水平スクロールバーを表示します"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"dragAndDrop", "テキストのドラッグアンドドロップ編集(&D)"}, 
 // $NON-NLS-1$ $NON-NLS-2$
            {"dragAndDropTip", 
"テキストのドラッグアンドドロップ編集を有効にします"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"Tabs", "タブ"},  //   $NON-NLS-1$ $NON-NLS-2$
            {"Tab size:", "タブサイズ(&T) :"},  //    $NON-NLS-1$ $NON-NLS-2$
            {"TabSizeTip", 
"タブ文字の長さに該当するスペースの数"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"Indent size:", "インデントサイズ(&I) :"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"IndentSizeTip", 
"インデント位置間のカラム幅"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Insert spaces", "スペースの挿入(&E)"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"InsertSpacesTip", 
"インデント時にタブをスペースに変換します"}, 
//  $NON-NLS-1$ $NON-NLS-2$
            {"Keep tabs", "タブの保持(&K)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"KeepTabsTip", 
"インデント時にタブ文字を使用します"}, 
    //  $NON-NLS-1$ $NON-NLS-2$
            {"Auto indent", "自動インデント"},    // $NON-NLS-1$ $NON-NLS-2$
            {"None", "なし(&N)"},   // $NON-NLS-1$ $NON-NLS-2$
            {"NoneTip", 
"ソースコードを自動的にインデントしません"}, 
 // $NON-NLS-1$ $NON-NLS-2$
            {"Default", "デフォルト(&D)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"DefaultTip", 
"デフォルトのタブとインデントサイズを使用して、コードをインデントします"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Smart", "スマート(&S)"},    // $NON-NLS-1$ $NON-NLS-2$
            {"SmartTip", 
"必要に応じて、行を自動的にインデントします"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"Indent open brace", "左大カッコをインデント(&O)"},  
            // $NON-NLS-1$ $NON-NLS-2$
            {"IndentOpenBraceTip", 
"選択すると、インデントサイズ分だけ左大カッコがインデントされます"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"Indent closing brace", "右大カッコをインデント(&C)"}, 
  // $NON-NLS-1$ $NON-NLS-2$
            {"IndentClosingBraceTip", 
"選択すると、インデントサイズ分だけ右大カッコがインデントされます"}, 
     // $NON-NLS-1$ $NON-NLS-2$
            {"TabSample", "サンプル"},   // $NON-NLS-1$ $NON-NLS-2$
            {"Format", "フォーマット"},    //      $NON-NLS-1$ $NON-NLS-2$
            {"Text Highlighting", "テキストの強調表示"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"Text Selection", "テキストの選択"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"Text", "テキスト"},    //     $NON-NLS-1$ $NON-NLS-2$
            {"Keywords", "キーワード"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Comment", "コメント"},  //  $NON-NLS-1$ $NON-NLS-2$
            {"Formal comment", "公式コメント"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Number", "数字"},  //      $NON-NLS-1$ $NON-NLS-2$
            {"String", "文字列"}, //     $NON-NLS-1$ $NON-NLS-2$
            {"Open String", "文字列のオープン"},    // $NON-NLS-1$ $NON-NLS-2$
            {"Operators", "演算子"},    // $NON-NLS-1$ $NON-NLS-2$
            {"Punctuation", "句読表記"}, //      $NON-NLS-1$ $NON-NLS-2$
            {"Break Point Margin", "ブレークポイントマージン"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"HTML Element Name", "HTML 要素名"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"HTML Attribute Name", "HTML 属性名"},  
            // $NON-NLS-1$ $NON-NLS-2$
            {"HTML Attribute Value", "HTML 属性値"}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"HTML Comment", "HTML コメント"},      
            // $NON-NLS-1$ $NON-NLS-2$
            {"HTML Tag Delimiter", "HTML タグデリミター"},      
            // $NON-NLS-1$ $NON-NLS-2$
            {"HTML Operator", "HTML 演算子"},
            // $NON-NLS-1$ $NON-NLS-2$

            {"Foreground", "フォアグラウンド(&F) :"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Foreground Title", "フォアグラウンド"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Background", "バックグラウンド(&B) :"}, //$NON-NLS-1$ $NON-NLS-2$
            {"Background Title", "バックグラウンド"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Font", "フォント(&O) :"},   //$NON-NLS-1$ $NON-NLS-2$
            {"Style", "スタイル(&S) :"},  //$NON-NLS-1$ $NON-NLS-2$
            {"Plain", "標準"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Italic", "斜体"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Bold", "太字"},  // $NON-NLS-1$ $NON-NLS-2$
            {"Italic+Bold", "斜体＋太字"},    // $NON-NLS-1$ $NON-NLS-2$
            {"Font size", "フォントサイズ(&N) :"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Caret color", "脱字記号の色(&C) :"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"Caret Color Title", "脱字記号の色"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"HighlightSample", "サンプル"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Reset All", "すべてリセット(&R)"}, // $NON-NLS-1$ $NON-NLS-2$
            {"ResetAllTip", 
"すべての値をデフォルトに戻す"}, //$NON-NLS-1$ $NON-NLS-2$
            {"AaBbCcXxYyZz", "AaBbCcXxYyZz"},   
            // $NON-NLS-1$ $NON-NLS-2$
            {"Sample text", 
"サンプルテキスト"}, // $NON-NLS-1$ $NON-NLS-2$
            
            {"Print", "印刷"},  //       $NON-NLS-1$ $NON-NLS-2$
            {"PrintHeader", "ヘッダー(&H) :"}, //      $NON-NLS-1$ $NON-NLS-2$
            {"PrintFooter", "フッター(&F) :"}, //      $NON-NLS-1$ $NON-NLS-2$
            {"PrintFontSize", "フォントサイズ(&N) :"}, 
  // $NON-NLS-1$ $NON-NLS-2$
            {"PrintFilename", "ファイル名"}, //   $NON-NLS-1$ $NON-NLS-2$
            {"PrintFileDate", "ファイルの日付"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"PrintFileTime", "ファイルの時刻"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"PrintPageNumber", "ページ番号"}, //$NON-NLS-1$ $NON-NLS-2$
            {"PrintPageCount", "ページ数"}, //   $NON-NLS-1$ $NON-NLS-2$
            {"PrintCurrentTime", "現在の時刻"},  // $NON-NLS-1$ $NON-NLS-2$
            {"PrintCurrentDate", "現在の日付"},  // $NON-NLS-1$ $NON-NLS-2$
            {"PrintLeftAlign", "左揃え"}, //     $NON-NLS-1$ $NON-NLS-2$
            {"PrintCenter", "中央揃え"},  // $NON-NLS-1$ $NON-NLS-2$
            {"PrintRightAlign", "右揃え"}, //    $NON-NLS-1$ $NON-NLS-2$
            {"PrintHeaderTip", 
"クリックすると、ヘッダに含めることができる項目の一覧と、文字揃えオプションの一覧が表示されます。対応するコードを挿入する項目を選択します。デフォルトの文字揃えは中央揃えです。"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"PrintFooterTip", 
"クリックすると、フッタに含めることができる項目の一覧と、文字揃えオプションの一覧が表示されます。対応するコードを挿入する項目を選択します。デフォルトの文字揃えは中央揃えです。"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"Custom", "カスタム"}, //   $NON-NLS-1$ $NON-NLS-2$
            {"About Sybase Central Editor", 
"Sybase Central Editor について"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"Sybase Central Editor", "Sybase Central Editor"},  //$NON-NLS-1$ $NON-NLS-2$
            {"Go To", "移動"},   //  $NON-NLS-1$ $NON-NLS-2$
            {"Go to line:", "次の行に移動 :"},   //    $NON-NLS-1$ $NON-NLS-2$
            {"EnableBreakPoint", "ブレークポイントを有効にする(&E)"}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"DisableBreakPoint", "ブレークポイントを無効にする(&D)"}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"InsertBreakPoint", "ブレークポイントの挿入(&I)"}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"RemoveBreakPoint", "ブレークポイントの削除(&R)"}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"EditBreakPoint", "ブレークポイントの編集(&B)"}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"Canceled by user", "ユーザーによるキャンセル"}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"Do you want to save changes to ", 
"{0} への変更を保存しますか ?"}, // $NON-NLS-1$ $NON-NLS-2$
            {"Error", "エラー"},   // $NON-NLS-1$ $NON-NLS-2$
            {"Failed to write to \"", "Failed to write to \""}, 
            // $NON-NLS-1$ $NON-NLS-2$
            {"Failed to open \"", "Failed to open \""}, //  $NON-NLS-1$ $NON-NLS-2$
            {"File Read Error", 
"ファイルの読み込みエラー"}, 
 // $NON-NLS-1$ $NON-NLS-2$
            {"FILE_MODIFIED", "ファイルが変更されています"},
            // $NON-NLS-1$ $NON-NLS-2$
            {"FILE_MODIFIED_LONG", 
"\n\nこのファイルは、エディター外で変更されています。\n再ロードして、エディターで変更した内容を消去しますか ?"}, 
  //$NON-NLS-1$ $NON-NLS-2$
            {"FILE_PRINTING_TITLE", 
"ファイルの印刷中"}, 
   // $NON-NLS-1$ $NON-NLS-2$
            {"FILE_PRINTING", 
"印刷ジョブが完了するまで待機しますか ?"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"CUSTOMIZER_PROPERTY_ERROR", 
"ファイルに書き込めません : \n{0}\n\nプロパティの変更は保存されません。"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"CUSTOMIZER_PROPERTY_ERROR_TITLE", 
"プロパティの保存エラー"}, 
 // $NON-NLS-1$ $NON-NLS-2$
            {"OUT_OF_MEMORY_TITLE", "メモリ不足です"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"OUT_OF_MEMORY_ON_LOAD", 
"ファイルのロードに必要なメモリが不足しています。エディターの内容はクリアされます。"}, 
    // $NON-NLS-1$ $NON-NLS-2$
            {"OK", "  OK  "},  // $NON-NLS-1$ $NON-NLS-2$
            {"Cancel", "キャンセル"},//$NON-NLS-1$ $NON-NLS-2$

            {"OKdescription", 
"入力内容を処理し、ダイアログを閉じるなどデフォルトのアクションを行います"},
    //        $NON-NLS-1$ $NON-NLS-2$
            {"Yes", "はい"},   // $NON-NLS-1$ $NON-NLS-2$
            {"No", "いいえ"},    // $NON-NLS-1$ $NON-NLS-2$
            {"EditorAccessibleName", "エディター"}, 
// $NON-NLS-1$ $NON-NLS-2$
            {"?", "?"}  //   $NON-NLS-1$ $NON-NLS-2$
    };
}
