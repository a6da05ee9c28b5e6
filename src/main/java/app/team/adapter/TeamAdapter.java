/*
 * Binds a paging list of TeamsDto rows into a layout that shows a name, a jabatan label and five
 * status circles, each with a check mark and an uncheck mark. createItemViewHolder inflates one
 * item layout and wraps it in a TeamViewHolder. bindViewHolder passes the row's TeamsDto to
 * TeamViewHolder.bind, which fills the texts, recolours each circle from a numeric status string
 * and attaches a click handler that reports the row to the adapter's listener. Each holder
 * captures its circles' inflated backgrounds once in its constructor, and resetSlot restores them
 * before a slot is recoloured, so a reused holder does not keep an earlier row's colour or mark.
 * Slot i uses the i-th entry of the three id arrays and one TeamsDto getter, in the order getH_1,
 * getH_2, getH, getH1, getH2.
 */
package app.team.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;
import app.common.holder.BaseViewHolder;

/**
 * Paging adapter for team rows. It only supplies the loading layout, the item holder and the
 * binding step; paging and the listener come from PagingAdapter.
 */
public final class TeamAdapter extends PagingAdapter {

    /**
     * Holds one inflated team row and rebinds it for each TeamsDto it is given. The circle
     * backgrounds cached in the constructor are the state that lets bind undo the previous row's
     * styling.
     */
    public final class TeamViewHolder extends BaseViewHolder<TeamsDto> {

        /**
         * The three id arrays are parallel, indexed by slot 0 to 4. Slot 0 is h_1, 1 is h_2, 2 is
         * h, 3 is h1 and 4 is h2. Adding or reordering a slot means changing all three arrays in
         * step, or resetSlot will pair a circle with another slot's marks.
         */
        private final int[] circleIds = {R.id.h_1_circle, R.id.h_2_circle, R.id.h_circle, R.id.h1_circle, R.id.h2_circle};
        private final int[] checkIds = {R.id.h_1_check, R.id.h_2_check, R.id.h_check, R.id.h1_check, R.id.h2_check};
        private final int[] uncheckIds = {R.id.h_1_uncheck, R.id.h_2_uncheck, R.id.h_uncheck, R.id.h1_uncheck, R.id.h2_uncheck};
        /**
         * Sized from circleIds so every slot has one entry. The constructor fills it, and
         * resetSlot reads it, so it must be filled before the first bind.
         */
        private final Drawable[] circleDefaults = new Drawable[circleIds.length];

        // Restores the slot's circle background as inflated and hides both marks, as the layout has
        // them; codes 3-6 show one again.
        private void resetSlot(int slot) {
            // Reapplies the same Drawable object read at construction rather than a resource id,
            // so the circle gets back whatever background the layout gave it, even if that was not
            // a drawable resource.
            itemView.findViewById(circleIds[slot]).setBackground(circleDefaults[slot]);
            itemView.findViewById(checkIds[slot]).setVisibility(View.GONE);
            itemView.findViewById(uncheckIds[slot]).setVisibility(View.GONE);
        }

        /**
         * Returns Unit.INSTANCE after binding a non-null dto, or null when dto is null. A null dto
         * leaves the row and its click listener exactly as the last bind set them. The five slot
         * blocks run in order inside one try, so a failure in an early slot stops the later ones
         * from being reset or recoloured.
         */
        public final Unit bind(final TeamsDto dto) {
            Unit result;
            if (dto != null) {
                try {
                    // Clears the inherited loading flag as soon as a real item is bound.
                    loading = false;

                    AppCompatTextView lblNama = itemView.findViewById(R.id.lbl_nama);
                    // Throws if the view is missing from the layout. That exception is caught
                    // below, and the rest of the try block is skipped.
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lblNama, "itemView.lbl_nama");
                    String nama = dto.getNama() ;
                    // A null nama passes null to setText, which a TextView shows as empty text.
                    // Otherwise the label shows what MediaSessionCompat.U returns for the nama and
                    // a single space.
                    lblNama.setText(nama != null ? MediaSessionCompat.U(nama, " ") : null);


                    AppCompatTextView lblJabatan = itemView.findViewById(R.id.lbl_jabatan);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lblJabatan, "itemView.lbl_jabatan");
                    String jabatan = dto.getJabatan() ;
                    // Same handling as the name label: a null jabatan clears the text.
                    lblJabatan.setText(jabatan != null ? MediaSessionCompat.U(jabatan, " ") : null);

                    // Each status code 1-9 picks the circle colour; codes 3-6 also show a check or uncheck mark
                    resetSlot(0);
                    // Slot 0 takes its status from getH_1. A null string means no status, and the
                    // slot keeps its reset look.
                    String extraText1 = dto.getH_1();
                    // parseInt takes plain decimal text such as "5" and gives 5. Text like "" or
                    // "5a" throws NumberFormatException, which the catch below absorbs, ending the
                    // bind before later slots are touched.
                    final Integer one = extraText1 != null ? Integer.parseInt(extraText1) : null;

                    // Colours: 1 gainsboro, 2 gold, 3/5/8 dark pastel green, 4/6/7 royal blue, 9
                    // carmine pink. Null or any other value keeps the layout's default background
                    // restored by resetSlot.
                    if (one == null || one != 1) {
                        // Each nested level is reached only when the code did not match the level
                        // above. Because null makes every "one == null ||" test true, a null value
                        // falls through to the innermost test, which is false for null, so nothing
                        // is set. Example: code 7 passes the tests for 1 to 6, fails the test for
                        // 7 and takes that level's else branch.
                        if (one == null || one != 2) {
                            if (one == null || one != 3) {
                                if (one == null || one != 4) {
                                    if (one == null || one != 5) {
                                        if (one == null || one != 6) {
                                            if (one == null || one != 7) {
                                                if (one == null || one != 8) {
                                                    // The only positive test in the chain. A value such
                                                    // as 0, 10 or -1 also reaches here and fails it,
                                                    // leaving the reset background.
                                                    if (one != null && one == 9) {
                                                        itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_carmine_pink);
                                                    }
                                                } else {
                                                    // Code 8: green circle with no mark, unlike code 3,
                                                    // which shares the colour but also shows the check.
                                                    itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                                }
                                            } else {
                                                // Code 7: blue circle with no mark, the mark-free
                                                // counterpart of codes 4 and 6.
                                                itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            }
                                        } else {
                                            // Code 6: blue circle with the uncheck mark.
                                            itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_1_uncheck);
                                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_1_uncheck");
                                            // 0 is View.VISIBLE. resetSlot hides each mark
                                            // first, so a mark does not carry
                                            // over when the holder is reused.
                                            h_1_uncheck.setVisibility(0);
                                        }
                                    } else {
                                        // Code 5: green circle with the uncheck mark.
                                        itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                        AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_1_uncheck);
                                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_1_uncheck");
                                        h_1_uncheck.setVisibility(0);
                                    }
                                } else {
                                    // Code 4: blue circle with the check mark. The local is named
                                    // h_1_uncheck but holds the h_1_check view, so the check is
                                    // what becomes visible.
                                    itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                    AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_1_check);
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_1_check");
                                    h_1_uncheck.setVisibility(0);
                                }
                            } else {
                                // Code 3: green circle with the check mark. Example: "3" parses to
                                // 3, fails the tests for 1 and 2, and lands here.
                                itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_1_check);
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_1_check");
                                h_1_uncheck.setVisibility(0);
                            }
                        } else {
                            // Code 2: gold circle. The check and uncheck marks stay hidden as
                            // resetSlot left them.
                            itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_gold);
                        }
                    } else {
                        // Code 1: gainsboro circle and no mark.
                        itemView.findViewById(R.id.h_1_circle).setBackgroundResource(R.drawable.bg_circle_gainsboro);
                    }


                    // Slot 1 repeats the slot 0 mapping against the h_2 views. It must be reset
                    // before recolouring so a reused row loses the previous item's h_2 state.
                    resetSlot(1);
                    // Slot 1's status string comes from getH_2.
                    String extraText2 = dto.getH_2();
                    // Same parsing rule as slot 0: null means no status, and non-numeric text
                    // throws into the catch, skipping slots 2 to 4.
                    final Integer two = extraText2 != null ? Integer.parseInt(extraText2) : null;

                    // Same decision chain as slot 0: 1 gainsboro, 2 gold, 3 green with check, 4
                    // blue with check, 5 green with uncheck, 6 blue with uncheck, 7 blue, 8 green,
                    // 9 carmine pink.
                    if (two == null || two != 1) {
                        if (two == null || two != 2) {
                            if (two == null || two != 3) {
                                if (two == null || two != 4) {
                                    if (two == null || two != 5) {
                                        if (two == null || two != 6) {
                                            if (two == null || two != 7) {
                                                if (two == null || two != 8) {
                                                    if (two != null && two == 9) {
                                                        itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_carmine_pink);
                                                    }
                                                } else {
                                                    itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                                }
                                            } else {
                                                itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            }
                                        } else {
                                            itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            // Code 6 on slot 1 shows h_2_uncheck. The local keeps
                                            // the h_1 name even though the view is h_2's.
                                            AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_2_uncheck);
                                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_2_uncheck");
                                            h_1_uncheck.setVisibility(0);
                                        }
                                    } else {
                                        itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                        AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_2_uncheck);
                                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_2_uncheck");
                                        h_1_uncheck.setVisibility(0);
                                    }
                                } else {
                                    itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                    // Code 4 on slot 1 shows the h_2 check view through a local
                                    // named for the uncheck mark.
                                    AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_2_check);
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_2_check");
                                    h_1_uncheck.setVisibility(0);
                                }
                            } else {
                                itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_2_check);
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_2_check");
                                h_1_uncheck.setVisibility(0);
                            }
                        } else {
                            itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_gold);
                        }
                    } else {
                        itemView.findViewById(R.id.h_2_circle).setBackgroundResource(R.drawable.bg_circle_gainsboro);
                    }


                    // Slot 2 uses the h views, the middle entry of each id array.
                    resetSlot(2);
                    // Slot 2's status comes from getH.
                    String extraText3 = dto.getH();
                    // A NumberFormatException here skips slots 3 and 4, leaving them as the
                    // previous bind of this holder set them.
                    final Integer three = extraText3 != null ? Integer.parseInt(extraText3) : null;

                    // Same mapping as the slots above, applied to h_circle, h_check and h_uncheck.
                    if (three == null || three != 1) {
                        if (three == null || three != 2) {
                            if (three == null || three != 3) {
                                if (three == null || three != 4) {
                                    if (three == null || three != 5) {
                                        if (three == null || three != 6) {
                                            if (three == null || three != 7) {
                                                if (three == null || three != 8) {
                                                    if (three != null && three == 9) {
                                                        itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_carmine_pink);
                                                    }
                                                } else {
                                                    itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                                }
                                            } else {
                                                itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            }
                                        } else {
                                            itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            // Code 6 on slot 2 shows h_uncheck on a blue circle.
                                            AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_uncheck);
                                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_uncheck");
                                            h_1_uncheck.setVisibility(0);
                                        }
                                    } else {
                                        itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                        AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_uncheck);
                                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_uncheck");
                                        h_1_uncheck.setVisibility(0);
                                    }
                                } else {
                                    itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                    // Code 4 on slot 2 shows h_check on a blue circle.
                                    AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_check);
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_check");
                                    h_1_uncheck.setVisibility(0);
                                }
                            } else {
                                itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h_check);
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h_check");
                                h_1_uncheck.setVisibility(0);
                            }
                        } else {
                            itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_gold);
                        }
                    } else {
                        itemView.findViewById(R.id.h_circle).setBackgroundResource(R.drawable.bg_circle_gainsboro);
                    }

                    // Slot 3 uses the h1 views, at index 3 of each id array.
                    resetSlot(3);
                    // Slot 3's status comes from getH1.
                    String extraText4 = dto.getH1();
                    // A parse failure here skips only slot 4.
                    final Integer four = extraText4 != null ? Integer.parseInt(extraText4) : null;

                    // Same mapping again, this time on h1_circle and its marks. Example: "9" fails
                    // the tests for 1 through 8 and then passes the innermost test, so h1_circle
                    // turns carmine pink.
                    if (four == null || four != 1) {
                        if (four == null || four != 2) {
                            if (four == null || four != 3) {
                                if (four == null || four != 4) {
                                    if (four == null || four != 5) {
                                        if (four == null || four != 6) {
                                            if (four == null || four != 7) {
                                                if (four == null || four != 8) {
                                                    if (four != null && four == 9) {
                                                        itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_carmine_pink);
                                                    }
                                                } else {
                                                    itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                                }
                                            } else {
                                                itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            }
                                        } else {
                                            itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            // Code 6 on slot 3 shows h1_uncheck.
                                            AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h1_uncheck);
                                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h1_uncheck");
                                            h_1_uncheck.setVisibility(0);
                                        }
                                    } else {
                                        itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                        AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h1_uncheck);
                                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h1_uncheck");
                                        h_1_uncheck.setVisibility(0);
                                    }
                                } else {
                                    itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                    // Code 4 on slot 3 shows h1_check.
                                    AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h1_check);
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h1_check");
                                    h_1_uncheck.setVisibility(0);
                                }
                            } else {
                                itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h1_check);
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h1_check");
                                h_1_uncheck.setVisibility(0);
                            }
                        } else {
                            itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_gold);
                        }
                    } else {
                        itemView.findViewById(R.id.h1_circle).setBackgroundResource(R.drawable.bg_circle_gainsboro);
                    }

                    // Slot 4, the last entry of each id array, uses the h2 views.
                    resetSlot(4);
                    // Slot 4's status comes from getH2.
                    String extraText5 = dto.getH2();
                    // Null leaves slot 4 at its reset look. A parse failure here ends the try
                    // after the text and the first four slots are done.
                    final Integer five = extraText5 != null ? Integer.parseInt(extraText5) : null;

                    // Same mapping as the other slots, applied to h2_circle, h2_check and
                    // h2_uncheck.
                    if (five == null || five != 1) {
                        if (five == null || five != 2) {
                            if (five == null || five != 3) {
                                if (five == null || five != 4) {
                                    if (five == null || five != 5) {
                                        if (five == null || five != 6) {
                                            if (five == null || five != 7) {
                                                if (five == null || five != 8) {
                                                    if (five != null && five == 9) {
                                                        itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_carmine_pink);
                                                    }
                                                } else {
                                                    itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                                }
                                            } else {
                                                itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            }
                                        } else {
                                            itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                            // Code 6 on slot 4 shows h2_uncheck.
                                            AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h2_uncheck);
                                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h2_uncheck");
                                            h_1_uncheck.setVisibility(0);
                                        }
                                    } else {
                                        itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                        AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h2_uncheck);
                                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h2_uncheck");
                                        h_1_uncheck.setVisibility(0);
                                    }
                                } else {
                                    itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_royal_blue);
                                    // Code 4 on slot 4 shows h2_check.
                                    AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h2_check);
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h2_check");
                                    h_1_uncheck.setVisibility(0);
                                }
                            } else {
                                itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_dark_pastel_green);
                                AppCompatImageView h_1_uncheck = (AppCompatImageView) itemView.findViewById(R.id.h2_check);
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(h_1_uncheck, "itemView.h2_check");
                                h_1_uncheck.setVisibility(0);
                            }
                        } else {
                            itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_gold);
                        }
                    } else {
                        // Code 1 on slot 4: gainsboro circle, as for every other slot.
                        itemView.findViewById(R.id.h2_circle).setBackgroundResource(R.drawable.bg_circle_gainsboro);
                    }

                } catch (Exception e){
                    // Any exception from parsing or from the view null checks ends up here. The
                    // slots already bound keep their new state, the rest keep their old state, and
                    // execution continues to the listener below.
                    String url = e.getMessage() + "";

                }


                // Set outside the try, so a row whose status text fails to parse is still
                // clickable. Each bind replaces the previous listener, so the click always refers
                // to the latest dto.
                itemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        TeamViewHolder teamViewHolder = TeamViewHolder.this;
                        // The position is read when the click happens, not when the row is bound,
                        // so it follows the holder if items move. The dto is the one captured by
                        // this bind.
                        MediaSessionCompat.A(teamViewHolder.listener, teamViewHolder.getAdapterPosition(), dto, 1, null, null, false, 56, null);
                    }
                });


                // A non-null result tells the caller the dto was present and the row was bound,
                // even if the try block stopped early.
                result = Unit.INSTANCE;
            } else {
                // Null signals that no dto was given and nothing was changed.
                result = null;
            }
            return result;
        }

        /**
         * Takes the listener the click handler reports to and the inflated row view. Both are
         * null-checked only after super has received them, and a null argument throws.
         */
        public TeamViewHolder(OnItemActionListener<? super TeamsDto> onItemActionListener, View view) {
            super(onItemActionListener, view);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onItemActionListener, "listener");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "itemView");
            // Runs once per holder, before any bind, and captures each circle's inflated
            // background for resetSlot. It reads the views from itemView after super has run. If a
            // circle id were missing from the layout, findViewById would return null and the call
            // would fail here.
            for (int i = 0; i < circleIds.length; i++) {
                circleDefaults[i] = itemView.findViewById(circleIds[i]).getBackground();
            }
        }
    }

    /**
     * Has no members besides its constructors. The private one is the real constructor, and the
     * public one taking a DefaultConstructorMarker only delegates to it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Runs once when TeamAdapter is loaded. It creates a Companion through the marker
        // constructor and does not store it.
        new Companion(null);
    }

    /**
     * Reports layout_loading_adapter as this adapter's loading layout to PagingAdapter.
     */
    @Override // app.common.adapter.PagingAdapter
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    /**
     * Ignores the view-type int, so every item holder it creates is a TeamViewHolder over
     * item_list_team_member_new. Each holder gets the adapter's current listener at creation time.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflates the row against the parent, passing false, and hands the view to a new
        // TeamViewHolder, whose constructor immediately caches the circle backgrounds.
        return new TeamViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_list_team_member_new, viewGroup, false, "LayoutInflater.from(pare…ember_new, parent, false)"));
    }

    /**
     * Binds only TeamViewHolder instances. Any other holder type passed in is left untouched.
     */
    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
        // The cast runs before any check. A non-TeamsDto object throws ClassCastException, while
        // null passes and reaches bind, which then does nothing.
        TeamsDto teamsDto = (TeamsDto) obj;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // A null holder fails the null check just above and throws before this test.
        if (baseViewHolder instanceof TeamViewHolder) {
            ((TeamViewHolder) baseViewHolder).bind(teamsDto);
        }
    }

    /**
     * Builds the adapter on a Context handed to PagingAdapter. The non-null check runs only after
     * super has already received the context.
     */
    public TeamAdapter(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
