/* Configuracion de los grupos (helpers/grupo/configuracion/HelperConfiguracion). */

/* Cupo sin limite o con un maximo, que no puede ser menor que los integrantes que ya hay. */
function controlCantIntegrantes(radio, cantidadIntegrantes) {
	var combo = radio.form.ComboMaxCantidadIntegrantes;
	combo.disabled = radio.value == 'SL';
	if (!combo.disabled)
		controlCupoGrupoSolo(combo, cantidadIntegrantes);
}

function controlCupoGrupoSolo(combo, cantidadIntegrantes) {
	if (parseInt(combo.value) < cantidadIntegrantes) {
		alert('El cupo no puede ser menor que la cantidad de integrantes del grupo (' + cantidadIntegrantes + ').');
		combo.value = cantidadIntegrantes;
	}
}

/* Invitacion / Solicitud: quien las maneja solo se elige si la herramienta esta tildada. */
function invitacionSolicitud(casilla) {
	var radios = casilla.name == 'checkboxInvitacion' ? 'radioInvitacionIntegrantes' : 'radioSolicitudIntegrantes';
	$(casilla.form).find("input[name='" + radios + "']").prop('disabled', !casilla.checked);
}

/* Los campos deshabilitados tambien se envian: se habilitan y se envia el formulario. */
function habilitarElementosDelFormulario(pagina, formulario) {
	$(formulario).find(':disabled').prop('disabled', false);
	realizaSubmit(pagina, formulario);
}

/* Con integrantes que ya estan en mas de un grupo (1), multigrupos no se puede destildar. */
function noDestildarMultigrupos(debeSer1Multigrupos2NoMultigrupos) {
	var casilla = $("input[name='checkboxMultigrupos']");
	if (debeSer1Multigrupos2NoMultigrupos == 1 && !casilla.prop('checked')) {
		alert('Hay integrantes que participan en mas de un grupo: los grupos deben seguir siendo multigrupos.');
		casilla.prop('checked', true);
	}
}
